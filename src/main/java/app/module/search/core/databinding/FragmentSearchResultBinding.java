/*
 * Binds the search result page's layout: a linear root holding a toolbar, a web view and a reload
 * text. The layout declares no variables or observables, so the binding only looks up its views
 * once and tracks one dirty bit. invalidateAll sets that bit and schedules a rebind,
 * executeBindings clears it without binding anything, and hasPendingBindings reports whether it is
 * still set.
 */
package app.module.search.core.databinding;

import android.host.app.R;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public class FragmentSearchResultBinding extends ViewDataBinding {

    /**
     * Maps each view id to its slot in the bindings array; slot 0 holds the root, so ids take
     * slots 1 to 3 and four slots are needed.
     */
    public static final android.util.SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(R.id.toolbar, 1);
        sViewsWithIds.put(R.id.webView, 2);
        sViewsWithIds.put(R.id.reloadView, 3);
    }

    public final android.widget.LinearLayout mboundView0;
    public final androidx.appcompat.widget.Toolbar toolbar;
    public final android.webkit.WebView webView;
    public final android.widget.TextView reloadView;
    public long mDirtyFlags = -1L;

    public FragmentSearchResultBinding(DataBindingComponent bindingComponent, View root) {
        // mapBindings walks root's view tree and fills each slot with the view whose id maps to
        // it.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private FragmentSearchResultBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, which is why onFieldChange never has work to do.
        super(bindingComponent, root, 0);
        this.mboundView0 = (android.widget.LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.toolbar = (androidx.appcompat.widget.Toolbar) bindings[1];
        this.webView = (android.webkit.WebView) bindings[2];
        this.reloadView = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Replaces the starting value of -1 with the single dirty bit, so hasPendingBindings is
        // true until the scheduled rebind runs executeBindings.
        invalidateAll();
    }

    public static FragmentSearchResultBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_search_result, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // With no layout variables, every variable id is refused.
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
