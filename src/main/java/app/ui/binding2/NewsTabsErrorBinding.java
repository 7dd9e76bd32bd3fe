/*
 * Exposes the retry view of the included news_tabs_error layout. The binding has no inflate
 * method, so it is built only from a view that already exists, which is how TabBinding creates it
 * for its error slot. The dirty-flag handling matches the other bindings: 1 after invalidateAll, 0
 * after executeBindings.
 */
package app.ui.binding2;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of the included layout news_tabs_error. */
public class NewsTabsErrorBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.retryView, 1);
    }

    public final TextView retryView;
    private long mDirtyFlags = -1L;

    public NewsTabsErrorBinding(DataBindingComponent bindingComponent, View root) {
        // 2 slots hold the root at index 0 and retryView at index 1.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private NewsTabsErrorBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // Only slot 1 is read; the root reaches the base class through the constructor and
        // setRootTag instead of through a field.
        this.retryView = (TextView) bindings[1];
        setRootTag(root);
        invalidateAll();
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
        // Returns false for every id, since the included layout declares no variables.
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
