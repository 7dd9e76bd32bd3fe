/*
 * Binds layout qx_, which has a progress bar and two text controls used as cancel and confirm
 * buttons. Besides the usual inflate and constructor path, the class exposes its layout id and a
 * public pass-through to the library's protected inflateInternal, so outside code can inflate any
 * layout id with any component. The public constructor maps three ids, and the private constructor
 * casts them into the fields. Rebinding only clears the dirty flag, because no variables exist.
 */
package app.ui.binding3;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


/** Binding of layout qx_. */
public class LoadingDialogBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // progress_bar, cancel_button and confirm_button take slots 1 to 3.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.progress_bar, 1);
        sViewsWithIds.put(R.id.cancel_button, 2);
        sViewsWithIds.put(R.id.confirm_button, 3);
    }

    public final ProgressBar progressBar;
    public final TextView cancelButton;
    public final TextView confirmButton;
    private long mDirtyFlags = -1L;

    /** The layout this binding is made from. */
    public static final int layoutResId = R.layout.qx_;

    /** Inflates a binding of the given layout (open to the dialog that makes it). */
    public static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // Delegates unchanged to the base method. T is whatever the caller's assignment infers, so
        // asking for the wrong binding type fails with ClassCastException where the result is
        // assigned.
        return ViewDataBinding.inflateInternal(inflater, layoutId, parent, attachToParent, bindingComponent);
    }

    public LoadingDialogBinding(DataBindingComponent bindingComponent, View root) {
        // 4 slots are the root at index 0 plus the three mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private LoadingDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.progressBar = (ProgressBar) bindings[1];
        // Both dialog buttons are typed as TextView, so any TextView subclass in the layout passes
        // the cast.
        this.cancelButton = (TextView) bindings[2];
        this.confirmButton = (TextView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static LoadingDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses R.layout.qx_ directly, which is the same value the public layoutResId field
        // exposes.
        return ViewDataBinding.inflateInternal(inflater, R.layout.qx_, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
        // True from construction until executeBindings runs, since the constructor leaves the flag
        // at 1.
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
