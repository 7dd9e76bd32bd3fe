/*
 * Binds layout fragment_hot_list, which has a back control, a title, a pull-to-refresh
 * RecyclerView, and an included empty-state layout. The public constructor collects the five
 * mapped views in a single tree walk. The private constructor assigns them, wrapping the included
 * root in its own IyuEmptyBinding. inflate builds both the layout and the binding with the
 * library's default component. As in the sibling bindings, nothing is bound at rebind time beyond
 * clearing the dirty flag.
 */
package app.ui.binding2;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of layout fragment_hot_list (the hot news list: back, title, pull-to-refresh list, empty view). */
public class ListBinding2 extends ViewDataBinding {

    /**
     * Five ids take slots 1 to 5; the back control and the title are both expected to be TextView
     * instances by the casts below.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.ivBack, 1);
        sViewsWithIds.put(R.id.tvTitle, 2);
        sViewsWithIds.put(R.id.refreshLayout, 3);
        sViewsWithIds.put(R.id.recyclerView, 4);
        sViewsWithIds.put(R.id.emptyState, 5);
    }

    public final TextView ivBack;
    public final TextView tvTitle;
    public final XSwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    public final IyuEmptyBinding emptyState;
    private long mDirtyFlags = -1L;

    public ListBinding2(DataBindingComponent bindingComponent, View root) {
        // 6 slots are index 0 for the root and 1 to 5 for the mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private ListBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.ivBack = (TextView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.refreshLayout = (XSwipeRefreshLayout) bindings[3];
        this.recyclerView = (RecyclerView) bindings[4];
        // Slot 5 is the root of the included empty layout; it is wrapped so its inner views come
        // from the nested binding.
        this.emptyState = new IyuEmptyBinding(bindingComponent, (View) bindings[5]);
        setRootTag(root);
        // Runs only after every final field and the root tag are set, so the requested rebind
        // starts from a fully built binding.
        invalidateAll();
    }

    public static ListBinding2 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_hot_list, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        // True right after construction, because the constructor leaves the flag at 1.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
