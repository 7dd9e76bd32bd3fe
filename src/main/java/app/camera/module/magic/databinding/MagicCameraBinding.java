/*
 * The data-binding class for the camera page layout. It maps eleven views by id into slots 1 to 11
 * and wraps the top bar and footer in their own bindings. It binds no variables, so a rebind only
 * clears its dirty flag.
 */
package app.camera.module.magic.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.AppBarLayout;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout magic_camera. */
public class MagicCameraBinding extends ViewDataBinding {

    /**
     * Each view id maps to the slot its view takes in the bindings array; slot 0 is the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.magic_app_bar, 1);
        sViewsWithIds.put(R.id.magic_header, 2);
        sViewsWithIds.put(R.id.magic_top, 3);
        sViewsWithIds.put(R.id.magic_toolbar_container, 4);
        sViewsWithIds.put(R.id.magic_tabs, 5);
        sViewsWithIds.put(R.id.magic_pager, 6);
        sViewsWithIds.put(R.id.magic_footer, 7);
        sViewsWithIds.put(R.id.magic_action, 8);
        sViewsWithIds.put(R.id.magic_back_top, 9);
        sViewsWithIds.put(R.id.magic_progress, 10);
        sViewsWithIds.put(R.id.magic_loading_text, 11);
    }

    public final AppBarLayout appBarLayout;
    public final LinearLayout headerLayout;
    public final MagicCameraTopBinding topBar;
    public final FrameLayout toolbarContainer;
    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final MagicCameraFooterBinding footer;
    public final ImageView actionButton;
    public final ImageView backButton;
    public final ProgressBar progressBar;
    public final TextView loadingText;
    /**
     * Starts at -1, with every bit set, so the binding counts as dirty until invalidateAll narrows
     * it to one bit.
     */
    private long mDirtyFlags = -1L;

    public MagicCameraBinding(DataBindingComponent bindingComponent, View root) {
        // Twelve slots: the root plus the eleven mapped views.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 12, null, sViewsWithIds));
    }

    private MagicCameraBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.appBarLayout = (AppBarLayout) bindings[1];
        this.headerLayout = (LinearLayout) bindings[2];
        // The top bar's view gets its own binding, and setContainedBinding registers it as a child
        // of this binding.
        this.topBar = new MagicCameraTopBinding(bindingComponent, (View) bindings[3]);
        setContainedBinding(this.topBar);
        this.toolbarContainer = (FrameLayout) bindings[4];
        this.tabLayout = (TabLayout) bindings[5];
        this.viewPager = (ViewPager2) bindings[6];
        // The footer works the same way: its own binding maps the footer image from the footer
        // view.
        this.footer = new MagicCameraFooterBinding(bindingComponent, (View) bindings[7]);
        setContainedBinding(this.footer);
        this.actionButton = (ImageView) bindings[8];
        this.backButton = (ImageView) bindings[9];
        this.progressBar = (ProgressBar) bindings[10];
        this.loadingText = (TextView) bindings[11];
        setRootTag(root);
        // Construction ends with a rebind pending, and hasPendingBindings reports true until
        // executeBindings runs.
        invalidateAll();
    }

    public static MagicCameraBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.magic_camera, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // One dirty bit is enough, since there are no variables to track.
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
        // No variables are bound, so every id is refused with false.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No fields are observed, so no change ever asks for a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // There is nothing to bind, so only the flag is cleared and hasPendingBindings turns
            // false.
            mDirtyFlags = 0;
        }
    }
}
