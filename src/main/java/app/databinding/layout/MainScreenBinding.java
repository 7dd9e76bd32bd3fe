/*
 * Binds the main screen layout to the data binding runtime: a ConstraintLayout root holding a
 * toolbar, a TabLayout and a ViewPager. The public constructor maps views into a four-slot array
 * through viewIdMap. It hands the tab layout, toolbar and pager to TabPagerBinding in that order,
 * taken from slots 3, 2 and 1. Afterwards it tags the root with this binding and calls
 * invalidateAll, so hasPendingBindings stays true until executeBindings clears dirtyFlags.
 */
package app.databinding.layout;

import android.sample.app.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import androidx.databinding.DataBindingComponent;

public class MainScreenBinding extends TabPagerBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.view_pager, 1);
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.tab_layout, 3);
    }

    /**
     * Starts at -1, but the constructor's invalidateAll resets it to 1, and any nonzero value
     * counts as pending.
     */
    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public MainScreenBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(
                bindingComponent,
                root,
                4,
                null,
                viewIdMap));
    }

    // Index 0 is the root layout; the other indices follow viewIdMap.
    private MainScreenBinding(final DataBindingComponent bindingComponent, final View root, final Object[] bindings) {

        super(bindingComponent, root, 0, (TabLayout) bindings[3], (View) bindings[2], (ViewPager) bindings[1]);

        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        root.setTag(R.id.dataBinding, this);

        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        // The lock on this guards dirtyFlags, which invalidateAll, executeBindings and
        // hasPendingBindings all share.
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        requestRebind();
    }

    @Override
    public void executeBindings() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        return variableSet;
    }

    @Override
    public boolean onFieldChange(final int localFieldId, final Object object, final int fieldId) {
        // No observable fields are tracked, so every field change is reported as not handled.
        return false;
    }

}
