/*
 * Binds layout lij, whose root view is a FrameLayout and which has no other mapped views. There is
 * no inflate method, so the public constructor must be given a root inflated elsewhere. The root
 * itself is the only stored view.
 */
package app.ui.binding3;

import android.view.View;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout lij: the highlight overlay's content. */
public class CountdownObserver extends ViewDataBinding {

    public final FrameLayout rootLayout;

    private long mDirtyFlags = -1L;

    public CountdownObserver(DataBindingComponent bindingComponent, View root) {
        // With no id map and a count of 1, the array holds just the root at index 0.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 1, null, null));
    }

    private CountdownObserver(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root must be a FrameLayout, or this cast throws ClassCastException.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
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
        // Always false, because there are no variables to accept.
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
