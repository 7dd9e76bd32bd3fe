/*
 * Holds typed references to the views of the magic_camera_top layout, found once when the binding
 * is built. The public constructor has ViewDataBinding.mapBindings fill a seven-slot array from
 * the root view and the id-to-slot table. The private constructor then casts each slot into its
 * field. The layout has no variables and no observed fields, so a single dirty flag is the only
 * state: invalidateAll sets it and asks for a rebind, and executeBindings only clears it.
 */
package app.camera.module.magic.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.appcompat.widget.Toolbar;
import androidx.recyclerview.widget.RecyclerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout magic_camera_top. */
public class MagicCameraTopBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the bindings array. Slot 0 is kept for the root, so these
     * slots run from 1 to 6.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.magic_toolbar, 1);
        sViewsWithIds.put(R.id.magic_back, 2);
        sViewsWithIds.put(R.id.magic_title, 3);
        sViewsWithIds.put(R.id.magic_play, 4);
        sViewsWithIds.put(R.id.magic_subtitle, 5);
        sViewsWithIds.put(R.id.magic_face_list, 6);
    }

    public final Toolbar topBar;
    public final ImageView backButton;
    public final TextView titleView;
    public final ImageView playButton;
    public final TextView subtitleView;
    public final RecyclerView faceRecycler;
    /**
     * Starts at -1, with every bit set, so the binding counts as pending even before invalidateAll
     * runs.
     */
    private long mDirtyFlags = -1L;

    public MagicCameraTopBinding(DataBindingComponent bindingComponent, View root) {
        // The 7 is the root plus the six ids in sViewsWithIds. It must grow with any id added
        // there, or mapBindings has no slot for the new view.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private MagicCameraTopBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // Each cast holds only if the view at that id has this type. A mismatch throws
        // ClassCastException while the binding is being built.
        this.topBar = (Toolbar) bindings[1];
        this.backButton = (ImageView) bindings[2];
        this.titleView = (TextView) bindings[3];
        this.playButton = (ImageView) bindings[4];
        this.subtitleView = (TextView) bindings[5];
        this.faceRecycler = (RecyclerView) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public static MagicCameraTopBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.magic_camera_top, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the only flag because there are no variables to track one by one.
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True from construction or invalidateAll until executeBindings clears the flag.
            return mDirtyFlags != 0;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // The layout declares no variables, so every id is refused.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is written to the views here; clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
