/*
 * Holds the name input field and confirm button of the edit_name_dialog layout. The constructor
 * gets a three-slot array from mapBindings, with the root at slot 0, name_input at 1 and
 * confirm_button at 2, and casts them into fields. inflate uses the default binding component. No
 * variables are bound, so the dirty flag only tracks that a rebind was requested.
 */
package core.feature.edit.common.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout edit_name_dialog. */
public class EditNameDialogBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.name_input, 1);
        sViewsWithIds.put(R.id.confirm_button, 2);
    }

    public final EditText nameInput;
    public final TextView confirmButton;
    /**
     * -1 marks the binding as pending before the constructor runs invalidateAll, which sets 1.
     * executeBindings resets it to 0.
     */
    private long mDirtyFlags = -1L;

    public EditNameDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, null, sViewsWithIds));
    }

    private EditNameDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.nameInput = (EditText) bindings[1];
        this.confirmButton = (TextView) bindings[2];
        setRootTag(root);
        invalidateAll();
    }

    public static EditNameDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.edit_name_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
        // Synchronized like the writers in invalidateAll and executeBindings, so a read sees the
        // latest flag.
        synchronized (this) {
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Every variable id is refused with false, since the layout declares none.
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
