/*
 * Binds the result content layout's eleven id-mapped views, from the type text and preview image
 * to the buttons, groups, list and ad container, into typed fields. mapBindings fills a
 * twelve-slot array in the order sViewsWithIds gives, slot 0 being the root, and the constructor
 * casts each slot to its view type. No variables are declared, so the dirty flag only marks a
 * pending rebind: invalidateAll sets it, executeBindings clears it.
 */
package app.face.core.camera.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.AppCompatButton;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout magic_camera_result_content. */
public class MagicCameraResultContentBinding extends ViewDataBinding {

    /**
     * Each id maps to the array slot its field is cast from; the numbers must match the
     * constructor's indices.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.mcr_type_text, 1);
        sViewsWithIds.put(R.id.mcr_type_button, 2);
        sViewsWithIds.put(R.id.mcr_preview_image, 3);
        sViewsWithIds.put(R.id.mcr_progress_text, 4);
        sViewsWithIds.put(R.id.mcr_result_group, 5);
        sViewsWithIds.put(R.id.mcr_gender_button, 6);
        sViewsWithIds.put(R.id.mcr_reset_button, 7);
        sViewsWithIds.put(R.id.mcr_hint_group, 8);
        sViewsWithIds.put(R.id.mcr_recycler_view, 9);
        sViewsWithIds.put(R.id.mcr_save_button, 10);
        // Slot 11 is the last; slots run 1 to 11 with no gap.
        sViewsWithIds.put(R.id.mcr_ad_container, 11);
    }

    public final TextView typeText;
    public final ImageView typeButton;
    public final ImageView previewImage;
    public final TextView progressText;
    public final Group resultGroup;
    public final AppCompatButton genderButton;
    public final AppCompatButton resetButton;
    public final Group hintGroup;
    public final RecyclerView recyclerView;
    public final AppCompatButton saveButton;
    public final FrameLayout adContainer;
    /**
     * All bits set until the constructor's invalidateAll leaves a single bit.
     */
    private long mDirtyFlags = -1L;

    public MagicCameraResultContentBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root plus eleven mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private MagicCameraResultContentBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.typeText = (TextView) bindings[1];
        this.typeButton = (ImageView) bindings[2];
        this.previewImage = (ImageView) bindings[3];
        this.progressText = (TextView) bindings[4];
        // A constraint Group, so visibility set on it applies to the views it references.
        this.resultGroup = (Group) bindings[5];
        this.genderButton = (AppCompatButton) bindings[6];
        this.resetButton = (AppCompatButton) bindings[7];
        this.hintGroup = (Group) bindings[8];
        this.recyclerView = (RecyclerView) bindings[9];
        this.saveButton = (AppCompatButton) bindings[10];
        // The ad container is a plain frame; views are added to it from outside this binding.
        this.adContainer = (FrameLayout) bindings[11];
        setRootTag(root);
        // Marks the binding dirty and schedules a rebind, which only clears the flag.
        invalidateAll();
    }

    public static MagicCameraResultContentBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.magic_camera_result_content, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One bit for the whole layout, since no variable needs its own.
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
        // No variable id is accepted, so the call always reports false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Nothing is observed, so no field change triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing to bind; clearing the flag is all a rebind does.
            mDirtyFlags = 0;
        }
    }
}
