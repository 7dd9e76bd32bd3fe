/*
 * Holds the views of the scene pop-up layout, found once by id when the binding is built. The
 * layout has no variables or observed fields, so setVariable accepts nothing and a rebind only
 * clears the single dirty flag; inflate is the entry point that gives a bound instance.
 */
package com.tz.scenes.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_popup_scenes: the scene pop-up page. */
public class FragmentPopupScenesBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.overlay_view, 1);
        sViewsWithIds.put(R.id.fragment_container, 2);
        sViewsWithIds.put(R.id.ad_container, 3);
        sViewsWithIds.put(R.id.close_button, 4);
        sViewsWithIds.put(R.id.dialog_close_button, 5);
    }

    public final View overlayView;
    public final FrameLayout fragmentContainer;
    public final FrameLayout adContainer;
    public final ImageView closeButton;
    public final ImageView dialogCloseButton;
    private long mDirtyFlags = -1L;

    public FragmentPopupScenesBinding(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root plus the five ids in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private FragmentPopupScenesBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.overlayView = (View) bindings[1];
        this.fragmentContainer = (FrameLayout) bindings[2];
        this.adContainer = (FrameLayout) bindings[3];
        this.closeButton = (ImageView) bindings[4];
        this.dialogCloseButton = (ImageView) bindings[5];
        // Ties this binding to the root view, then marks everything dirty so a first binding pass
        // is scheduled.
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentPopupScenesBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_popup_scenes, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x1 is the one dirty bit; hasPendingBindings reports true until executeBindings sets
            // it back to 0.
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
        // The layout declares no variables, so every id is refused with false.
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
