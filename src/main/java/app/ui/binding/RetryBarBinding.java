/*
 * Holds the retry bar layout's one view with an id, its button, found by mapping the view tree
 * through sViewsWithIds. With no variables or observed fields, a rebind binds nothing:
 * invalidateAll marks the binding dirty and asks for a rebind, and executeBindings clears the
 * flag. It is made by inflate, or by WallpaperBinding's constructor over the bar's view already
 * inflated there.
 */
package app.ui.binding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout wallpaper_retry_bar (included by fragment_wallpaper). */
public class RetryBarBinding extends ViewDataBinding {

    /**
     * Puts the button's view id at slot 1 of the mapped array; slot 0 is left for the root.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.button, 1);
    }

    public final Button button;
    /**
     * Starts at -1, which is nonzero, so bindings count as pending even before the constructor's
     * invalidateAll sets the flag to 1.
     */
    private long mDirtyFlags = -1L;

    public RetryBarBinding(DataBindingComponent bindingComponent, View root) {
        // Two slots: the root and the button.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private RetryBarBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.button = (Button) bindings[1];
        invalidateAll();
    }

    public static RetryBarBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.wallpaper_retry_bar, root, attachToRoot, DataBindingUtil.getDefaultComponent());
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
