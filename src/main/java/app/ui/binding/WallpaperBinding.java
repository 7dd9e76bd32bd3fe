/*
 * Binds the wallpaper page. Mapping the view tree through sViewsWithIds puts the root in slot 0
 * and eight views in slots 1 to 8. The view in slot 8 gets its own RetryBarBinding, and the root
 * is tagged with this binding. With no variables or observed fields, executeBindings only clears
 * the dirty flag that invalidateAll sets.
 */
package app.ui.binding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_wallpaper. */
public class WallpaperBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_scroll, 1);
        sViewsWithIds.put(R.id.tab_layout, 2);
        sViewsWithIds.put(R.id.content_group, 3);
        sViewsWithIds.put(R.id.view_pager, 4);
        sViewsWithIds.put(R.id.progress_bar, 5);
        sViewsWithIds.put(R.id.loading_text, 6);
        sViewsWithIds.put(R.id.tab_container, 7);
        sViewsWithIds.put(R.id.include_bar, 8);
    }

    public final FrameLayout tabScroll;
    public final TabLayout tabLayout;
    public final FrameLayout contentGroup;
    public final ViewPager2 viewPager;
    public final ProgressBar progressBar;
    public final TextView loadingText;
    public final LinearLayout tabContainer;
    public final RetryBarBinding includeBar;
    private long mDirtyFlags = -1L;

    public WallpaperBinding(DataBindingComponent bindingComponent, View root) {
        // Nine slots: slot 0 is the root, and slots 1 to 8 hold the views named in sViewsWithIds.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 9, null, sViewsWithIds));
    }

    private WallpaperBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Once the base is set up, the root in slot 0 has its tag cleared before the fields are
        // read from the array.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.tabScroll = (FrameLayout) bindings[1];
        this.tabLayout = (TabLayout) bindings[2];
        this.contentGroup = (FrameLayout) bindings[3];
        this.viewPager = (ViewPager2) bindings[4];
        this.progressBar = (ProgressBar) bindings[5];
        this.loadingText = (TextView) bindings[6];
        this.tabContainer = (LinearLayout) bindings[7];
        // The view in slot 8 is the included bar's root; the public RetryBarBinding constructor
        // maps that subtree again to find its button.
        this.includeBar = new RetryBarBinding(bindingComponent, (View) bindings[8]);
        // Links the bar binding to this one as its container, the link the library keeps for
        // included layouts.
        setContainedBinding(this.includeBar);
        // Tags the root with this binding so the library can find the binding again from the view.
        setRootTag(root);
        invalidateAll();
    }

    public static WallpaperBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_wallpaper, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 0x1L;
        }
        // requestRebind schedules executeBindings instead of running it now.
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
