/*
 * Binds layout h80, one news row with a label, a URL and a summary text. The views are looked up
 * once into final fields. The only state is one dirty bit: invalidateAll sets it and
 * executeBindings clears it, binding nothing because the layout has no variables.
 */
package app.news.feed.core.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout h80. */
public class NewsItemBinding extends ViewDataBinding {

    /**
     * Slot 0 of mapBindings' array holds the root, so these ids map to slots 1 to 3 and four slots
     * are asked for.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.news_label, 1);
        sViewsWithIds.put(R.id.news_url, 2);
        sViewsWithIds.put(R.id.news_summary, 3);
    }

    public final android.widget.TextView labelText;
    public final android.widget.TextView urlText;
    public final android.widget.TextView summaryText;
    private long mDirtyFlags = -1L;

    public NewsItemBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private NewsItemBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // No observable fields are registered, so onFieldChange always returns false.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.labelText = (android.widget.TextView) bindings[1];
        this.urlText = (android.widget.TextView) bindings[2];
        this.summaryText = (android.widget.TextView) bindings[3];
        setRootTag(root);
        // Turns the starting -1 into 1 and schedules a rebind; hasPendingBindings stays true until
        // executeBindings runs.
        invalidateAll();
    }

    public static NewsItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.h80, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
        // The layout declares no variables, so no id is accepted.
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
