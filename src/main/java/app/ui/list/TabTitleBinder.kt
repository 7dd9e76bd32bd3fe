package app.ui.list

import com.google.android.material.tabs.TabLayoutMediator
import com.google.android.material.tabs.TabLayout

/**
 * TabTitleBinder - sets each tab's title from the list entry at the same position
 */
class TabTitleBinder(val titles: List<String>) : TabLayoutMediator.TabConfigurationStrategy {
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        tab.text = titles[position]
    }
}
