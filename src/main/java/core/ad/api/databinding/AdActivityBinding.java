/*
 * Binding for the acs layout, with three id-tagged views (ad container, loading bar, close image)
 * and no variables or expressions. mapBindings uses the static table to put each view into its
 * slot of an array filled from the root, and slot 0 is the root itself. The dirty flags only
 * record whether a rebind is pending. invalidateAll sets them and requests a rebind, and
 * executeBindings clears them without changing any view.
 */
package core.ad.api.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout acs. */
public class AdActivityBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // Slots 1 to 3 must match the casts in the private constructor; mapBindings is asked for 4
        // slots so the root fits in slot 0.
        sViewsWithIds.put(R.id.ad_container, 1);
        sViewsWithIds.put(R.id.loading_view, 2);
        sViewsWithIds.put(R.id.close_view, 3);
    }

    public final FrameLayout adContainer;
    public final ProgressBar loadingView;
    public final ImageView closeView;
    private long mDirtyFlags = -1L;

    public AdActivityBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, null, sViewsWithIds));
    }

    private AdActivityBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // 0 observable fields are declared because the layout binds nothing.
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.adContainer = (FrameLayout) bindings[1];
        this.loadingView = (ProgressBar) bindings[2];
        this.closeView = (ImageView) bindings[3];
        setRootTag(root);
        invalidateAll();
    }

    public static AdActivityBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        // Inflates acs with the library's default binding component.
        return ViewDataBinding.inflateInternal(inflater, R.layout.acs, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Only bit 0 is used, so any non-zero value means a rebind is pending.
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
        // There are no variables, so every id is reported as not handled.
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
