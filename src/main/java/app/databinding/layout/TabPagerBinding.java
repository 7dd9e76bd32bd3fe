/*
 * Abstract base binding that hands the component, root view and local field count to
 * ViewDataBinding, then keeps the TabLayout and ViewPager from subclasses as public final fields.
 */
package app.databinding.layout;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;

public abstract class TabPagerBinding extends ViewDataBinding {

    public final TabLayout tabLayout;
    public final ViewPager viewPager;

    public TabPagerBinding(final Object bindingComponent, final View view, final int localFieldCount,
                           final TabLayout tabLayout, final View toolbar, final ViewPager viewPager) {

        super(bindingComponent, view, localFieldCount);

        this.tabLayout = tabLayout;
        this.viewPager = viewPager;
    }

}
