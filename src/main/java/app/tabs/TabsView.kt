/*
 * Describes a tab screen that exposes its pager, tab layout and a possibly null tab list, and can
 * replace one tab or refresh.
 */
package app.tabs

import androidx.viewpager.widget.ViewPager
import com.google.android.material.tabs.TabLayout
import app.ui.tabs.FragmentTabItem

interface TabsView {

    val viewPager: ViewPager
    val tabLayout: TabLayout
    val tabs: List<FragmentTabItem>?

    fun setTabAt(position: Int, tabItem: FragmentTabItem?)
    fun refresh()

}
