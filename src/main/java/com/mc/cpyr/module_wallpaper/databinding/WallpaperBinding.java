/*
 * Holds the views of the wallpaper detail layout, found once by id: the list, the close and more
 * buttons, the title, a constraint group and the preview progress button. inflate builds it
 * through the default binding component; no variables or observable fields are bound, so each pass
 * only clears the dirty flags and leaves the views as the layout set them.
 */
package com.mc.cpyr.module_wallpaper.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import com.mc.cpyr.lib_camera.widget.PreviewProgressBtn;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;


/** Binding of layout wallpaper_detail. */
public class WallpaperBinding extends ViewDataBinding {

    /**
     * Id to slot map; slot 0 is left for the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.recycler_view, 1);
        sViewsWithIds.put(R.id.close_btn, 2);
        sViewsWithIds.put(R.id.more_btn, 3);
        sViewsWithIds.put(R.id.title_text, 4);
        sViewsWithIds.put(R.id.group_info, 5);
        sViewsWithIds.put(R.id.preview_progress, 6);
    }

    public final RecyclerView recyclerView;
    public final ImageView closeBtn;
    public final ImageView moreBtn;
    public final TextView titleText;
    /**
     * A ConstraintLayout Group: its visibility applies to every view it lists.
     */
    public final Group groupInfo;
    public final PreviewProgressBtn previewProgress;
    private long mDirtyFlags = -1L;

    public WallpaperBinding(DataBindingComponent bindingComponent, View root) {
        // 7 slots: the root plus the six ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 7, null, sViewsWithIds));
    }

    private WallpaperBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.recyclerView = (RecyclerView) bindings[1];
        this.closeBtn = (ImageView) bindings[2];
        this.moreBtn = (ImageView) bindings[3];
        this.titleText = (TextView) bindings[4];
        this.groupInfo = (Group) bindings[5];
        this.previewProgress = (PreviewProgressBtn) bindings[6];
        setRootTag(root);
        invalidateAll();
    }

    public static WallpaperBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates wallpaper_detail and returns the binding for its root; attachToRoot decides
        // whether the view joins root.
        return ViewDataBinding.inflateInternal(inflater, R.layout.wallpaper_detail, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Invalidation marks everything with 0x1 and schedules a pass; the -1 start value also
            // counts as pending.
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
            mDirtyFlags = 0;
        }
    }
}
