/*
 * Gives the background-edit screen typed access to seventeen views of its layout, five of which
 * are included sub-layouts wrapped in their own bindings. The constructor gets an 18-slot array
 * from mapBindings, with slot 0 for the root and one slot per id in sViewsWithIds. It casts plain
 * views directly and passes each included layout's root to that binding's bind. inflate uses the
 * default binding component. The dirty flag only records that a rebind is pending; executeBindings
 * writes nothing to the views and just clears it.
 */
package core.feature.edit.background.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import com.mc.cpyr.molule_change_background.sticker.StickerView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout activity_background_edit. */
public class ActivityBackgroundEditBinding extends ViewDataBinding {

    /**
     * Slot numbers here must match the casts in the private constructor. For example, back_button
     * maps to 3 and is read back as (ImageView) bindings[3].
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.panel, 1);
        sViewsWithIds.put(R.id.edit_top_layout, 2);
        sViewsWithIds.put(R.id.back_button, 3);
        sViewsWithIds.put(R.id.toolbar, 4);
        sViewsWithIds.put(R.id.title_view, 5);
        sViewsWithIds.put(R.id.background_image, 6);
        sViewsWithIds.put(R.id.sticker_view, 7);
        sViewsWithIds.put(R.id.save_result_layout, 8);
        sViewsWithIds.put(R.id.ad_layout, 9);
        sViewsWithIds.put(R.id.edit_menu_layout, 10);
        sViewsWithIds.put(R.id.menu_layout, 11);
        sViewsWithIds.put(R.id.tabs, 12);
        sViewsWithIds.put(R.id.list_layout, 13);
        sViewsWithIds.put(R.id.thumbnail_container, 14);
        sViewsWithIds.put(R.id.tool_layout, 15);
        sViewsWithIds.put(R.id.bottom_bar, 16);
        sViewsWithIds.put(R.id.edit_layout, 17);
    }

    public final FrameLayout panel;
    public final LinearLayout editTopLayout;
    public final ImageView backButton;
    /**
     * Bound to the included edit_top_bar layout rather than a plain view. It is null when its slot
     * is empty.
     */
    public final EditTopBarBinding toolbar;
    public final TextView titleView;
    public final ImageView backgroundImage;
    public final StickerView stickerView;
    public final LinearLayout saveResultLayout;
    public final EditAdLayoutBinding adLayout;
    public final LinearLayout editMenuLayout;
    public final LinearLayout menuLayout;
    public final EditCategoryTabsBinding tabs;
    public final EditTemplateListBinding listLayout;
    public final FrameLayout thumbnailContainer;
    public final FrameLayout toolLayout;
    public final EditBottomBarBinding bottomBar;
    public final FrameLayout editLayout;
    private long mDirtyFlags = -1L;

    public ActivityBackgroundEditBinding(DataBindingComponent bindingComponent, View root) {
        // 18 slots: the root at 0 plus the 17 mapped ids.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 18, null, sViewsWithIds));
    }

    private ActivityBackgroundEditBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.panel = (FrameLayout) bindings[1];
        this.editTopLayout = (LinearLayout) bindings[2];
        this.backButton = (ImageView) bindings[3];
        // Each included layout is wrapped only if its view was found. bind itself throws
        // NullPointerException when one of that layout's required children is missing, so a
        // malformed include fails here instead of on first use.
        this.toolbar = (bindings[4] != null) ? EditTopBarBinding.bind((View) bindings[4]) : null;
        this.titleView = (TextView) bindings[5];
        this.backgroundImage = (ImageView) bindings[6];
        this.stickerView = (StickerView) bindings[7];
        this.saveResultLayout = (LinearLayout) bindings[8];
        this.adLayout = (bindings[9] != null) ? EditAdLayoutBinding.bind((View) bindings[9]) : null;
        this.editMenuLayout = (LinearLayout) bindings[10];
        this.menuLayout = (LinearLayout) bindings[11];
        this.tabs = (bindings[12] != null) ? EditCategoryTabsBinding.bind((View) bindings[12]) : null;
        this.listLayout = (bindings[13] != null) ? EditTemplateListBinding.bind((View) bindings[13]) : null;
        this.thumbnailContainer = (FrameLayout) bindings[14];
        this.toolLayout = (FrameLayout) bindings[15];
        this.bottomBar = (bindings[16] != null) ? EditBottomBarBinding.bind((View) bindings[16]) : null;
        this.editLayout = (FrameLayout) bindings[17];
        setRootTag(root);
        // Sets the dirty flag and requests a rebind right away, so hasPendingBindings stays true
        // until the first executeBindings.
        invalidateAll();
    }

    public static ActivityBackgroundEditBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.activity_background_edit, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
        // No variables are declared, so every id is rejected.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // Nothing is bound from data, so clearing the flag is the whole rebind.
            mDirtyFlags = 0;
        }
    }
}
