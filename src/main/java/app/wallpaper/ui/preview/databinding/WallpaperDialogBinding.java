/*
 * Gives typed access to the close image and the three choice buttons of the wallpaper_dialog
 * layout: lock screen, home screen and both. mapBindings fills a 5-slot array by the ids in
 * sViewsWithIds, with the root in slot 0, and the private constructor casts slots 1 to 4. No
 * variables are declared, so rebinding only clears the dirty flag.
 */
package app.wallpaper.ui.preview.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


/** Binding of layout wallpaper_dialog. */
public class WallpaperDialogBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        // Slots 1 to 4 follow the root's slot 0, which is why the array size given to mapBindings
        // is 5.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.close_button, 1);
        sViewsWithIds.put(R.id.lock_screen_button, 2);
        sViewsWithIds.put(R.id.home_screen_button, 3);
        sViewsWithIds.put(R.id.both_screens_button, 4);
    }

    public final ImageView closeButton;
    public final TextView lockScreenButton;
    public final TextView homeScreenButton;
    public final TextView bothScreensButton;
    private long mDirtyFlags = -1L;

    public WallpaperDialogBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private WallpaperDialogBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        // The close control is an ImageView while the three choices are TextViews; a widget of
        // another class under these ids throws ClassCastException.
        this.closeButton = (ImageView) bindings[1];
        this.lockScreenButton = (TextView) bindings[2];
        this.homeScreenButton = (TextView) bindings[3];
        this.bothScreensButton = (TextView) bindings[4];
        // Tags the root with this binding so getBinding on the root returns it.
        setRootTag(root);
        invalidateAll();
    }

    public static WallpaperDialogBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.wallpaper_dialog, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
            // True from construction until executeBindings clears the flag.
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
