package app.background.observer

import app.bootstrap.EventDispatcher
import app.settings2.EventTracker
import app.camera.image.MmkvHolder
import support.strings.StringDecoder
import com.google.android.material.tabs.TabLayout

/**
 * Tab listener.
 * Logs the tab's position and text, tracks the event and dispatches it with the tab text.
 */
class TabEventListener : TabLayout.OnTabSelectedListener {

    /**
     * Logs, tracks and dispatches the tab event.
     * @param tab The tab the event is about.
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
        MmkvHolder.store.log("${StringDecoder.decode(byteArrayOf(), 43)}${tab?.position}${StringDecoder.decode(byteArrayOf(), 167)}${tab?.text.toString()}")
        EventTracker.track()
        tab?.let { selectedTab -> EventDispatcher.dispatchEvent(StringDecoder.decode(byteArrayOf(), 84), mapOf(StringDecoder.decode(byteArrayOf(), 34) to selectedTab.text.toString())) }
    }

    /**
     * No-op.
     * @param tab The tab the event is about.
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
    }

    /**
     * No-op.
     * @param tab The tab the event is about.
     */
    override fun onTabReselected(tab: TabLayout.Tab?) {
    }

}
