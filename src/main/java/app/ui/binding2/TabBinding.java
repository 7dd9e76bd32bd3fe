/*
 * Binds layout fragment_news_tabs, which holds a tab strip, a ViewPager, a progress bar, and two
 * included layouts for the error state and the empty state. The public constructor maps the tree
 * once. The private constructor casts the plain views and wraps the two include roots. The error
 * root goes to NewsTabsErrorBinding, which in turn maps its own retry view. The empty root goes to
 * IyuEmptyBinding. Both children get the same component as the parent. The binding carries no
 * variables, so the dirty flag only goes from 1 after invalidateAll to 0 after executeBindings.
 */
package app.ui.binding2;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_news_tabs (the news channel tabs: tab strip, pager, loading, retry and empty views). */
public class TabBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tabLayout, 1);
        sViewsWithIds.put(R.id.viewPager, 2);
        sViewsWithIds.put(R.id.loadingView, 3);
        // The errorLayout and layoutEmpty ids mark include roots, so slots 4 and 5 are passed to
        // child bindings rather than used as widgets.
        sViewsWithIds.put(R.id.errorLayout, 4);
        sViewsWithIds.put(R.id.layoutEmpty, 5);
    }

    public final TabLayout tabLayout;
    public final ViewPager viewPager;
    public final ProgressBar loadingView;
    public final NewsTabsErrorBinding errorLayout;
    public final IyuEmptyBinding layoutEmpty;
    private long mDirtyFlags = -1L;

    public TabBinding(DataBindingComponent bindingComponent, View root) {
        // 6 slots are the root plus the five ids at indices 1 to 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, null, sViewsWithIds));
    }

    private TabBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.tabLayout = (TabLayout) bindings[1];
        this.viewPager = (ViewPager) bindings[2];
        this.loadingView = (ProgressBar) bindings[3];
        // The nested error binding runs its own mapBindings over this root, so its retry view is
        // found only within the included subtree.
        this.errorLayout = new NewsTabsErrorBinding(bindingComponent, (View) bindings[4]);
        this.layoutEmpty = new IyuEmptyBinding(bindingComponent, (View) bindings[5]);
        setRootTag(root);
        // Called last, so the rebind request is made only after both nested bindings exist.
        invalidateAll();
    }

    public static TabBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_news_tabs, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
