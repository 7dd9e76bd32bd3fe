/*
 * Binds a layout whose only mapped view is a Toolbar. mapBindings gets no id table, so only slot 0
 * is filled, and that view goes to the base class as the toolbar. The binding has no variables:
 * invalidateAll marks it dirty, and executeBindings only clears the flag.
 */
package app.ui.binding;

import android.ngctsxjt.jbfctseasy.R;
import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class ToolbarOnlyBinding extends ToolbarBaseBinding {

    public long mDirtyFlags = -1L;


    public ToolbarOnlyBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private ToolbarOnlyBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (Toolbar) bindings[0]
        );
        // Clears the toolbar's tag before the root view is tagged with this binding under
        // R.id.iz9.
        this.toolbar.setTag(null);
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
        // Reports every variable id as set, even though none is stored.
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
