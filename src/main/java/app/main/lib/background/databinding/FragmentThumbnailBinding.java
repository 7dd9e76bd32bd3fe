/*
 * Binds layout fragment_thumbnail, exposing a title TextView and a thumbnail RecyclerView.
 * mapBindings fills a three-slot array in one walk, with the root at slot 0 and the two ids at
 * slots 1 and 2. The constructor casts the slots and schedules a first rebind. With no
 * expressions, that rebind only resets the dirty flags.
 */
package app.main.lib.background.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_thumbnail. */
public class FragmentThumbnailBinding extends ViewDataBinding {

    /**
     * Maps the two ids to slots 1 and 2. Any new entry needs a slot below the size 3 passed to
     * mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_title, 1);
        sViewsWithIds.put(R.id.rv_thumbnail, 2);
    }

    public final TextView tvTitle;
    public final RecyclerView rvThumbnail;
    /**
     * -1 marks every bit dirty, so hasPendingBindings is true until executeBindings runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentThumbnailBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private FragmentThumbnailBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.tvTitle = (TextView) bindings[1];
        this.rvThumbnail = (RecyclerView) bindings[2];
        // Attaches this binding to the root view for later lookup by the library.
        setRootTag(root);
        // Flags become 0x1 and a rebind is requested; executeBindings then sets them to 0.
        invalidateAll();
    }

    public static FragmentThumbnailBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_thumbnail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
        // With no declared variables, any id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        // Resetting the flags is all the binding does, since no view is bound to data.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
