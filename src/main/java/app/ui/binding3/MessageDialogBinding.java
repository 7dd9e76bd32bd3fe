/*
 * Binds the four views of layout tzv to typed fields and registers itself on the root view.
 * Construction maps the tree once into a five-slot array: slot 0 is the root LinearLayout, and
 * slots 1 to 4 follow sViewsWithIds. It then stores the casts and marks the binding dirty. Besides
 * its own inflate, it exposes the library's protected inflateInternal as a public static, so other
 * code can inflate any layout id through the registered binding mapper. With no variables bound,
 * the rebind cycle only sets and clears mDirtyFlags.
 */
package app.ui.binding3;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout tzv. */
public class MessageDialogBinding extends ViewDataBinding {

    /**
     * Holds the same resource that inflate passes, so callers can name this layout through the
     * binding class.
     */
    public static final int layoutResId = R.layout.tzv;
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.title_view, 1);
        sViewsWithIds.put(R.id.message_view, 2);
        sViewsWithIds.put(R.id.confirm_button, 3);
        // Slot 3 is the confirm view and slot 4 the cancel view, which the constructor reads in
        // that order.
        sViewsWithIds.put(R.id.cancel_button, 4);
    }

    public final TextView titleView;
    public final TextView messageView;
    /**
     * Declared as TextView, so the layout may put a Button or any other TextView subclass here
     * without the cast failing.
     */
    public final TextView confirmButton;
    public final TextView cancelButton;
    private long mDirtyFlags = -1L;

    /** Inflates a binding of the given layout (open to the view that makes it). */
    public static <T extends ViewDataBinding> T inflateInternal(LayoutInflater inflater, int layoutId,
            ViewGroup parent, boolean attachToParent, Object bindingComponent) {
        // T is unchecked. It is whatever binding the mapper creates for layoutId, and a caller
        // expecting a different type gets a ClassCastException at the assignment.
        return ViewDataBinding.inflateInternal(inflater, layoutId, parent, attachToParent, bindingComponent);
    }

    public MessageDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private MessageDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast of slot 0 requires the layout's root to be a LinearLayout. Any other root type
        // throws during construction.
        super(bindingComponent, root, 0);
        ((LinearLayout) bindings[0]).setTag(null);
        this.titleView = (TextView) bindings[1];
        this.messageView = (TextView) bindings[2];
        this.confirmButton = (TextView) bindings[3];
        this.cancelButton = (TextView) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static MessageDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.tzv, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
            // Nothing is written to the views here, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
