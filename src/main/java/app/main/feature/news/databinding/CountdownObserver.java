/*
 * Binds layout fragment_news_tt, exposing its FrameLayout panel and its ProgressBar loading view
 * as fields. mapBindings fills a four-slot array in one pass, with the root in slot 0 and the two
 * ids in slots 1 and 2 as sViewsWithIds assigns them. The private constructor casts those slots.
 * The layout has no expressions, so the dirty flags only mark a pending rebind.
 */
package app.main.feature.news.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout fragment_news_tt (the content-SDK news page: its loading view and the page panel). */
public class CountdownObserver extends ViewDataBinding {

    /**
     * Id-to-slot table. Slots 1 and 2 are used, both under the size 4 handed to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.pl, 1);
        sViewsWithIds.put(R.id.loadingView, 2);
    }

    public final FrameLayout pl;
    public final ProgressBar loadingView;
    /**
     * All bits start set, so a rebind counts as pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public CountdownObserver(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private CountdownObserver(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.pl = (FrameLayout) bindings[1];
        this.loadingView = (ProgressBar) bindings[2];
        // Records this binding on the root so the library can find it from the view.
        setRootTag(root);
        // Sets the flags to 0x1 and requests a rebind, which clears them to 0 via executeBindings.
        invalidateAll();
    }

    public static CountdownObserver inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_news_tt, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
        // Every variable id is refused, as the layout declares none.
        return false;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // No observable is registered, so no field change ever triggers a rebind.
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            mDirtyFlags = 0;
        }
    }
}
