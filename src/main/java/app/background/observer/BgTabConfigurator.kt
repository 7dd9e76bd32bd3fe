/*
 * Sets each tab's text from the fragment's titles list, indexed by the tab's position.
 */
package app.background.observer

import com.google.android.material.tabs.TabLayoutMediator.TabConfigurationStrategy
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.molule_change_background.view.fragment.BgMainFragment

class BgTabConfigurator(val fragment: BgMainFragment) : TabConfigurationStrategy {

    /**
     * Position must lie within titles. TabListObserver rebuilds titles one-for-one with the pager
     * items, so the two lists stay the same length.
     */
    @Override
    override fun onConfigureTab(tab: TabLayout.Tab, position: Int) {
        //配置 TabLayout 中各个标签的文本内容。
        //它接收一个 TabLayout.Tab 对象和一个位置参数，然后将对应位置的标题内容设置给标签对象。
        tab.text = fragment.titles[position]
    }
}
