/*
 * Binds a layout made of a toolbar include and a frame container, and it takes no variables. The
 * constructor maps the tagged views through sViewsWithIds and wraps the include's root in a
 * ToolbarOnlyBinding. It hands both the frame and the toolbar binding to ContainerBinding.
 * invalidateAll, hasPendingBindings and executeBindings each handle this binding's one dirty bit
 * and then pass on to the toolbar binding, so rebinding the container also rebinds the toolbar.
 */
package base.common.ui.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.binding.ToolbarOnlyBinding;

public class ContainerBindingImpl extends ContainerBinding {

    /**
     * Slot numbers in the array that mapBindings fills: the toolbar's root is at 1 and the frame
     * at 2. Slot 0 holds the root layout, whose tag the constructor clears.
     */
    private static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.toolbar_binding, 1);
        sViewsWithIds.put(R.id.container, 2);
    }

    /**
     * Starts with all bits set so the first pass runs; invalidateAll narrows it to 0x1 and
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public ContainerBindingImpl(DataBindingComponent bindingComponent, View root) {
        // Asks for 3 slots: the root plus the two ids above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private ContainerBindingImpl(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0, (FrameLayout) bindings[2],
                new ToolbarOnlyBinding(bindingComponent, (View) bindings[1]));
        ((View) bindings[0]).setTag(null);
        // the toolbar's binding tags its root under its own id: tag it where data binding looks
        toolbarBinding.getRoot().setTag(androidx.databinding.library.R.id.dataBinding, toolbarBinding);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // Marks the toolbar binding dirty as well, so its views refresh in the same pass.
        toolbarBinding.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        // Even when this binding is clean, the toolbar binding may still have work waiting.
        return toolbarBinding.hasPendingBindings();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        return true;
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
        executeBindingsOn(toolbarBinding);
    }
}
