package app.tabs

import com.google.android.material.tabs.TabLayout
import support.strings.StringDecoder
import app.config.model.ConfigStore
import app.ads.config.AdTabs
import app.log.TabLogger
import app.ui.tabs.FragmentTabItem
import app.util.text.TextDecoder

/**
 * Some utils for tabs
 */
object TabSelector {

    init {
        // Decoded once when the object is loaded; the result is unused
        StringDecoder.decode(byteArrayOf(), 195)
    }

    /**
     * Find a tab from config of this type
     */
    fun findTab(tabType: String): AdTabs.AdSlot2? {
        val list = ArrayList<AdTabs.AdSlot2?>()
        list.add(ConfigStore.loadConfig()?.thirdCfg?.firstTab)
        list.add(ConfigStore.loadConfig()?.thirdCfg?.secondTab)
        list.add(ConfigStore.loadConfig()?.thirdCfg?.thirdTab)
        list.add(ConfigStore.loadConfig()?.thirdCfg?.fourthTab)
        return list.firstOrNull { it?.type == tabType }
    }

    /**
     * Find a tab from layout that contains this type
     */
    fun getTabForType(tabLayout: TabLayout, tabs: List<FragmentTabItem>, type: Int): TabLayout.Tab? {
        val index = tabs.indexOfFirst { item -> item.getType() == type }
        if (index < 0) {
            TabLogger.log(TextDecoder.decode(byteArrayOf(), 59), TextDecoder.decode(byteArrayOf(), 116) + type)
            return null
        }
        return tabLayout.getTabAt(index)
    }

}
