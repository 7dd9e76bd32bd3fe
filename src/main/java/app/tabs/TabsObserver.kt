/*
 * On each Boolean change, logs the new value under a tab label and then asks the tabs manager to
 * refresh its tabs.
 */
package app.tabs

import com.tz.gg.kits.newtab.TabsManager
import androidx.lifecycle.Observer
import support.strings.StringDecoder
import app.log.TabLogger

/**
 * Logs the observed value and refreshes the tabs
 */
class TabsObserver<T>(@JvmField val tabsManager: TabsManager): Observer<Boolean> {

    override fun onChanged(t: Boolean) {
        TabLogger.log(StringDecoder.decode(byteArrayOf(), 250), StringDecoder.decode(byteArrayOf(), 30) + t)
        tabsManager.refreshTabs()
    }

}
