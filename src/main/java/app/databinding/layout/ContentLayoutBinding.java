/*
 * Binds a layout holding a ConstraintLayout root and one TextView to the data binding runtime. The
 * public constructor maps the root's views into a two-slot array through viewIdMap, passes the
 * TextView up to LabelBinding, tags the root with this binding and then marks everything dirty.
 * dirtyFlags tracks pending work: invalidateAll sets it and requests a rebind, executeBindings
 * clears it, and hasPendingBindings reports it.
 */
package app.databinding.layout;

import android.sample.app.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.DataBindingComponent;

public class ContentLayoutBinding extends LabelBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        // The label id maps to slot 1, leaving slot 0 for the root layout.
        viewIdMap.put(R.id.label, 1);
    }

    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public ContentLayoutBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                2,
                null,
                viewIdMap));
    }

    // Index 0 is the root layout, index 1 the label.
    private ContentLayoutBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {

        super(bindingComponent, root, 0, (TextView) bindings[1]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        // Storing the binding under R.id.dataBinding lets it be looked up later from the root
        // view.
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Accepts every variable id, discards the value and returns true.
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

}
