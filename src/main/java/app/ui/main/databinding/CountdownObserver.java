/*
 * Binds layout open__layout_welcome1_confirm, keeping its root LinearLayout, one text view and two
 * buttons as final fields. mapBindings fills a four-slot array, with slot 0 the root and slots 1
 * to 3 from sViewsWithIds. The constructor casts the slots, clears the root's tag, registers
 * itself on the root and marks itself dirty. executeBindings writes nothing to the views and only
 * clears that mark.
 */
package app.ui.main.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

/** Binding of layout open__layout_welcome1_confirm: the consent dialog's second ask. */
public class CountdownObserver extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_content, 1);
        sViewsWithIds.put(R.id.btn_cancel, 2);
        sViewsWithIds.put(R.id.btn_confirm, 3);
    }

    public final LinearLayout rootLayout;
    public final TextView tvContent;
    public final Button btnCancel;
    public final Button btnConfirm;

    private long mDirtyFlags = -1L;

    public CountdownObserver(DataBindingComponent bindingComponent, View root) {
        // Four slots hold the root plus tv_content, btn_cancel and btn_confirm.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CountdownObserver(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root is kept as a field, so its type must be LinearLayout or construction throws.
        this.rootLayout = (LinearLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvContent = (TextView) bindings[1];
        this.btnCancel = (Button) bindings[2];
        this.btnConfirm = (Button) bindings[3];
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
            // True from construction until executeBindings runs, since invalidateAll leaves the
            // flag at 1.
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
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
