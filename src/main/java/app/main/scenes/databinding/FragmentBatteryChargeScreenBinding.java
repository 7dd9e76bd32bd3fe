/*
 * Binds layout fragment_battery_charge_screen: a FrameLayout root, battery and hint texts, a slide
 * image and a content FrameLayout, plus a BatteryChargeViewModel held through setVm. mapBindings
 * fills five slots, with the root in slot 0 and the four ids in slots 1 to 4. Dirty bit 0x1 marks
 * a new view model and bit 0x2 marks a full invalidation. executeBindings clears both without
 * reading the model.
 */
package app.main.scenes.databinding;

import android.ngctsxjt.jbfctseasy.R;
import android.util.SparseIntArray;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.main.vm.lock.charge.BatteryChargeViewModel;

/** Binding of layout fragment_battery_charge_screen: the charging screen (level, hint, slide button, content slot). */
public class FragmentBatteryChargeScreenBinding extends ViewDataBinding {

    /**
     * Maps the four ids to slots 1 to 4, below the size 5 given to mapBindings.
     */
    public static final SparseIntArray sViewsWithIds;

    static {
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(R.id.tv_battery, 1);
        sViewsWithIds.put(R.id.tv_hint, 2);
        sViewsWithIds.put(R.id.iv_slide, 3);
        sViewsWithIds.put(R.id.container, 4);
    }

    public final FrameLayout rootLayout;
    public final TextView tvBattery;
    public final TextView tvHint;
    public final ImageView ivSlide;
    public final FrameLayout container;

    private BatteryChargeViewModel mVm;
    /**
     * -1 starts with every bit set, so a binding is pending until executeBindings first runs.
     */
    private long mDirtyFlags = -1L;

    public FragmentBatteryChargeScreenBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, null, sViewsWithIds));
    }

    private FragmentBatteryChargeScreenBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        // The root is kept as a field, so it must be a FrameLayout or this cast throws.
        this.rootLayout = (FrameLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.tvBattery = (TextView) bindings[1];
        this.tvHint = (TextView) bindings[2];
        this.ivSlide = (ImageView) bindings[3];
        this.container = (FrameLayout) bindings[4];
        setRootTag(root);
        invalidateAll();
    }

    public static FragmentBatteryChargeScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, R.layout.fragment_battery_charge_screen, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // invalidateAll uses bit 0x2 here and leaves 0x1 for setVm. For example, invalidateAll
            // followed by setVm gives 0x3, and executeBindings resets that to 0.
            mDirtyFlags = 0x2L;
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
        // no BR ids in this build: the variable is set through setVm
        return false;
    }

    /**
     * Stores the model and raises bit 0x1, which makes hasPendingBindings true. It does not call
     * requestRebind itself; the bit stays until executeBindings next runs.
     */
    public void setVm(BatteryChargeViewModel vm) {
        this.mVm = vm;
        synchronized (this) {
            mDirtyFlags |= 0x1L;
        }
    }

    /**
     * Returns the model last passed to setVm, or null if none was passed.
     */
    public BatteryChargeViewModel getVm() {
        return mVm;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized (this) {
            // All bits are dropped at once, including 0x1 from setVm.
            mDirtyFlags = 0;
        }
        // the layout has no binding expressions
    }
}
