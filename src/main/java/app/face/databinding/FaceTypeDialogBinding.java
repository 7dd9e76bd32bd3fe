/*
 * Ties the views of layout face_type_dialog to typed fields. The static table maps each view id to
 * a slot, mapBindings fills an array of those slots from the inflated tree, and the constructor
 * casts each slot into its field. The layout has no variables and nothing is observed, so a rebind
 * only clears the dirty flag and changes no view.
 */
package app.face.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout face_type_dialog. */
public class FaceTypeDialogBinding extends ViewDataBinding {

    /**
     * Maps each view id to a slot index; slot 0 is the root, so five ids need an array of six.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_view, 1);
        sViewsWithIds.put(R.id.image_type, 2);
        sViewsWithIds.put(R.id.text_title, 3);
        sViewsWithIds.put(R.id.text_description, 4);
        sViewsWithIds.put(R.id.button_confirm, 5);
    }

    public final ImageView closeView;
    public final ImageView imageType;
    public final TextView textTitle;
    public final TextView textDescription;
    public final Button buttonConfirm;
    /**
     * Starts with every bit set; invalidateAll narrows it to one bit and executeBindings clears
     * it, and both writes happen under this object's lock.
     */
    private long mDirtyFlags = -1L;

    public FaceTypeDialogBinding(DataBindingComponent bindingComponent, View root) {
        // The count 6 sizes the slot array as the root plus five views; for example, the view with
        // id image_type lands in slot 2 and becomes imageType.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FaceTypeDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.closeView = (ImageView) bindings[1];
        this.imageType = (ImageView) bindings[2];
        this.textTitle = (TextView) bindings[3];
        this.textDescription = (TextView) bindings[4];
        this.buttonConfirm = (Button) bindings[5];
        setRootTag(root);
        invalidateAll();
    }

    public static FaceTypeDialogBinding inflate(LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return DataBindingUtil.inflate(inflater, R.layout.face_type_dialog, root, attachToRoot);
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
        // This layout has no variables, so every variable is refused.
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
