package app.ui.list

import app.widget.tabs.pager.mediator.TabPagerMediator
import com.google.android.material.tabs.TabLayout

/**
 * TabTitleBinder - sets each tab's title from the list entry at the same position
 */
class TabTitleBinder(val titles: List<String>) : TabPagerMediator.TabConfigurer {
    override fun configureTab(tab: TabLayout.Tab, position: Int) {
        tab.ooO0Oooo(titles[position])
    }
}
