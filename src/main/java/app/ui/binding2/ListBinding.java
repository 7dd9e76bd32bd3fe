/*
 * Binds layout iyu, whose parts are a pull-to-refresh wrapper, a RecyclerView, and two included
 * sub-layouts. The sub-layouts are exposed as their own binding objects rather than as plain
 * views. The public constructor maps the tree once. The private constructor then casts the plain
 * views and wraps the roots at slots 3 and 4 in IyuErrorBinding and IyuEmptyBinding, using the
 * same binding component. The dirty flag follows the same 1-then-0 cycle as the other bindings
 * here, because no variables or observable fields are declared.
 */
package app.ui.binding2;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.widget.refresh.XSwipeRefreshLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.recyclerview.widget.RecyclerView;

/** Binding of layout iyu (a news list with pull-to-refresh, a reload view and an empty view). */
public class ListBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.refreshLayout, 1);
        sViewsWithIds.put(R.id.recyclerView, 2);
        // errorLayout and layoutEmpty are ids on include roots, so their slots hold those roots
        // rather than widgets used directly.
        sViewsWithIds.put(R.id.errorLayout, 3);
        sViewsWithIds.put(R.id.layoutEmpty, 4);
    }

    public final XSwipeRefreshLayout refreshLayout;
    public final RecyclerView recyclerView;
    /**
     * Exposed as a nested binding so the included layout's own views are reached through it.
     */
    public final IyuErrorBinding errorLayout;
    public final IyuEmptyBinding layoutEmpty;
    private long mDirtyFlags = -1L;

    public ListBinding(DataBindingComponent bindingComponent, View root) {
        // 5 slots are the root plus the four ids at indices 1 to 4.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private ListBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.refreshLayout = (XSwipeRefreshLayout) bindings[1];
        this.recyclerView = (RecyclerView) bindings[2];
        // Each included root is cast to View and handed to a new child binding built with the
        // parent's component; the child constructors run before setRootTag and invalidateAll,
        // which are called for this parent.
        this.errorLayout = new IyuErrorBinding(bindingComponent, (View) bindings[3]);
        this.layoutEmpty = new IyuEmptyBinding(bindingComponent, (View) bindings[4]);
        setRootTag(root);
        invalidateAll();
    }

    public static ListBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.iyu, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
