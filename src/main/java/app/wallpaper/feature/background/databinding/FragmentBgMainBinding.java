/*
 * Gives typed access to the fragment_bg_main views: the tab strip, the pager, the no-network
 * layout, and the included bg_no_network view wrapped in its own binding. mapBindings fills a
 * 5-slot array by the ids in sViewsWithIds. The private constructor casts slots 1 to 3 and builds
 * a child binding over slot 4, then registers that child as contained. Neither binding declares
 * variables, so a pass only clears dirty flags.
 */
package app.wallpaper.feature.background.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_bg_main. */
public class FragmentBgMainBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tab_layout, 1);
        sViewsWithIds.put(R.id.view_pager, 2);
        // no_network_layout and no_network_view are separate slots: the first is read as a plain
        // LinearLayout, and the second is the include's root.
        sViewsWithIds.put(R.id.no_network_layout, 3);
        sViewsWithIds.put(R.id.no_network_view, 4);
    }

    public final TabLayout tabLayout;
    public final ViewPager2 viewPager;
    public final LinearLayout noNetworkLayout;
    public final BgNoNetworkBinding noNetworkView;
    private long mDirtyFlags = -1L;

    public FragmentBgMainBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentBgMainBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager = (ViewPager2) bindings[2];
        this.noNetworkLayout = (LinearLayout) bindings[3];
        // The included layout's root gets its own binding, which runs its own mapBindings over
        // that subtree.
        this.noNetworkView = new BgNoNetworkBinding(bindingComponent, (View) bindings[4]);
        // Makes this binding the child's container, so the child's rebind requests are routed
        // through it.
        setContainedBinding(this.noNetworkView);
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentBgMainBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_bg_main, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
