/*
 * Binds a layout whose LinearLayout root holds a Toolbar found by id. The public constructor maps
 * two views, the root in slot 0 and the toolbar in slot 1, and hands them to the base class. It
 * then tags the root view with this binding and invalidates. No variable is stored and no field is
 * observed, so each binding pass only clears the dirty flag.
 */
package app.ui.binding;

import android.ngctsxjt.jbfctseasy.R;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class LinearToolbarBinding extends LinearToolbarBaseBinding {

    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.f2x, 1);
    }

    /**
     * Starts with all bits set. invalidateAll in the constructor narrows it to 0x1, and
     * executeBindings sets it to zero.
     */
    public long mDirtyFlags = -1L;


    public LinearToolbarBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private LinearToolbarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (android.widget.LinearLayout) bindings[0]
                , (androidx.appcompat.widget.Toolbar) bindings[1]
        );
        // Clears the layout's own tag before the root view is tagged with this binding under
        // R.id.iz9.
        this.rootLayout.setTag(null);
        root.setTag(R.id.iz9, this);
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }


    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }


    @Override
    public void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }

}
