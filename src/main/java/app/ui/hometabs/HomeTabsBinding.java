/*
 * Abstract data-binding base for a home screen layout, exposing an image button, the root
 * ConstraintLayout, a TabLayout and a ViewPager2 as public final fields that a concrete binding
 * fills through the constructor.
 */
package app.ui.hometabs;

import android.view.View;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatImageButton;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.google.android.material.tabs.TabLayout;

public abstract class HomeTabsBinding extends ViewDataBinding {

    public final AppCompatImageButton actionButton;

    public final ConstraintLayout rootLayout;

    public final TabLayout tabLayout;

    public final ViewPager2 viewPager;

    /**
     * Passes the first three arguments on to ViewDataBinding and stores four of the views given.
     */
    public HomeTabsBinding(Object obj, View view, int i, AppCompatImageButton imageButton, ConstraintLayout constraintLayout, TextView textView, TabLayout tabLayout, ViewPager2 viewPager2) {
        super(obj, view, i);
        this.actionButton = imageButton;
        this.rootLayout = constraintLayout;
        this.tabLayout = tabLayout;
        this.viewPager = viewPager2;
    }

}
