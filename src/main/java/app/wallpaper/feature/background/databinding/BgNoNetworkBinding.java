/*
 * Gives typed access to the retry button of the bg_no_network layout, which FragmentBgMainBinding
 * wraps around its included view. mapBindings fills a 2-slot array from sViewsWithIds, and the
 * private constructor reads slot 1. With no variables, a binding pass only clears the dirty flag.
 */
package app.wallpaper.feature.background.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/** Binding of layout bg_no_network (included by fragment_bg_main). */
public class BgNoNetworkBinding extends ViewDataBinding {

    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        // This is slot 1, so the array size passed to mapBindings is 2; slot 0 is for the root.
        sViewsWithIds.put(R.id.retry_button, 1);
    }

    public final Button retryButton;
    private long mDirtyFlags = -1L;

    public BgNoNetworkBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2, null, sViewsWithIds));
    }

    private BgNoNetworkBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Zero local fields, since nothing here is observed; onFieldChange answers false for any
        // change.
        super(bindingComponent, root, 0);
        // Unlike the other bindings here, this constructor neither clears slot 0's tag nor calls
        // setRootTag; it reads only the button.
        this.retryButton = (Button) bindings[1];
        invalidateAll();
    }

    public static BgNoNetworkBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.bg_no_network, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Sets one bit and schedules a rebind; executeBindings resets the flag, and
            // hasPendingBindings reports any nonzero value.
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
