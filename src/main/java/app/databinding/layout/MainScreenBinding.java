package app.databinding.layout;

import android.sample.app.R;
import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

import common.binding.DataBindingComponent;

public class MainScreenBinding extends TabPagerBinding {

    public static final SparseIntArray viewIdMap = new SparseIntArray();

    static {
        viewIdMap.put(R.id.view_pager, 1);
        viewIdMap.put(R.id.toolbar, 2);
        viewIdMap.put(R.id.tab_layout, 3);
    }

    public long dirtyFlags = -1L;
    public final ConstraintLayout rootLayout;

    public MainScreenBinding(final DataBindingComponent bindingComponent, final View root) {
        this(bindingComponent, root, ViewDataBinding.oOoo0o0(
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

        o000o00O();
    }

    @Override
    public void o000o00O() {
        synchronized (this) {
            this.dirtyFlags = 1L;
        }
        oO0o0000();
    }

    @Override
    public void ooOO0O0() {
        synchronized (this) {
            this.dirtyFlags = 0L;
        }
    }

    @Override
    public boolean oooooO0O() {
        synchronized (this) {
            return this.dirtyFlags != 0L;
        }
    }

    @Override
    public boolean oOoo0oO0(final int localFieldId, final Object object, final int fieldId) {
        return false;
    }

}
