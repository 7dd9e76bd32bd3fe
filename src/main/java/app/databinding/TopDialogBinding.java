/*
 * Gives a scene pop-up's card its icon, title, content and two buttons as typed fields. The fields
 * are mapped once when the library builds the binding through inflate. The library calls back into
 * this class for inflate, invalidateAll and executeBindings. Because the layout binds no
 * expressions, those calls only set or clear the single dirty bit.
 */
package app.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout finger_top_dialog: a scene pop-up's card with its finger guide. */
public class TopDialogBinding extends ViewDataBinding {

    /**
     * Slot indexes 1 to 5 must match the casts in the private constructor. Slot 0 holds the root
     * FrameLayout.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.iv_icon, 1);
        sViewsWithIds.put(R.id.tv_title, 2);
        sViewsWithIds.put(R.id.tv_content, 3);
        sViewsWithIds.put(R.id.btn_confirm, 4);
        sViewsWithIds.put(R.id.btn_cancel, 5);
    }

    public final FrameLayout layoutRoot;
    public final ImageView ivIcon;
    public final TextView tvTitle;
    public final TextView tvContent;
    public final Button btnConfirm;
    public final Button btnCancel;
    private long mDirtyFlags = -1L;

    public TopDialogBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots are requested: the root plus the five ids listed above.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private TopDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.layoutRoot = (FrameLayout) bindings[0];
        this.layoutRoot.setTag(null);
        this.ivIcon = (ImageView) bindings[1];
        this.tvTitle = (TextView) bindings[2];
        this.tvContent = (TextView) bindings[3];
        this.btnConfirm = (Button) bindings[4];
        this.btnCancel = (Button) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public static TopDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Uses the default DataBindingComponent, so any binding adapters registered there apply to
        // this layout.
        return ViewDataBinding.inflateInternal(inflater, R.layout.finger_top_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
            // This is read under the same lock that invalidateAll and executeBindings use to write
            // the flag.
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
        // Zeroing the flag ends the pending state. No views are updated here.
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
