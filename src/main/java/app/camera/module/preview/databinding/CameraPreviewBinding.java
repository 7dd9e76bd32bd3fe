/*
 * Gives typed access to the nine id'd views of the fragment_camera_preview layout: a preview
 * container, a seek bar and seven text views. The public constructor asks
 * ViewDataBinding.mapBindings for a ten-slot array, and the private one casts slots 1 to 9 into
 * the fields. The layout has no variables, so a rebind binds no data. One dirty flag tracks
 * whether a rebind is pending: invalidateAll sets it and executeBindings clears it.
 */
package app.camera.module.preview.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_camera_preview. */
public class CameraPreviewBinding extends ViewDataBinding {

    /**
     * Id-to-slot table for mapBindings. Slot 0 is the root, and slots 1 to 9 follow the order of
     * the fields below.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.preview_container, 1);
        sViewsWithIds.put(R.id.back_button, 2);
        sViewsWithIds.put(R.id.icon_text, 3);
        sViewsWithIds.put(R.id.feature, 4);
        sViewsWithIds.put(R.id.receipt, 5);
        sViewsWithIds.put(R.id.intensity_bar, 6);
        sViewsWithIds.put(R.id.cancel, 7);
        sViewsWithIds.put(R.id.shutter_button, 8);
        sViewsWithIds.put(R.id.drawable, 9);
    }

    public final FrameLayout previewContainer;
    public final TextView backButton;
    public final TextView iconText;
    public final TextView feature;
    public final TextView receipt;
    public final SeekBar intensityBar;
    public final TextView cancel;
    public final TextView shutterButton;
    public final TextView drawable;
    /**
     * Starts with all bits set, so hasPendingBindings is true before the first invalidateAll.
     */
    private long mDirtyFlags = -1L;

    public CameraPreviewBinding(DataBindingComponent bindingComponent, View root) {
        // 10 slots is the root plus nine ids. Adding an id to sViewsWithIds without raising this
        // count leaves the new view without a slot.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10, null, sViewsWithIds));
    }

    private CameraPreviewBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // These casts must match the view types in the layout, or construction throws
        // ClassCastException. For example, slot 6 must be a SeekBar.
        this.previewContainer = (FrameLayout) bindings[1];
        this.backButton = (TextView) bindings[2];
        this.iconText = (TextView) bindings[3];
        this.feature = (TextView) bindings[4];
        this.receipt = (TextView) bindings[5];
        this.intensityBar = (SeekBar) bindings[6];
        this.cancel = (TextView) bindings[7];
        this.shutterButton = (TextView) bindings[8];
        this.drawable = (TextView) bindings[9];
        setRootTag(root);
        // Marks the new binding dirty and schedules a first rebind.
        invalidateAll();
    }

    public static CameraPreviewBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_camera_preview, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
            // Stays true until executeBindings resets the flag to 0.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no layout variables, every id is rejected with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There are no expressions to apply; only the pending state is reset.
            mDirtyFlags = 0;
        }
    }
}
