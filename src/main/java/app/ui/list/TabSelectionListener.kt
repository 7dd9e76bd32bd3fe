/*
 * Keeps the tab style in step with selection. On selection it logs the position and title,
 * dispatches an event carrying the title and highlights the tab through updateTabStyle. On
 * unselection it restyles that tab as unselected, and reselection does nothing.
 */
package app.ui.list

import app.bootstrap.EventDispatcher
import app.camera.image.MmkvHolder
import support.strings.StringDecoder
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperFragment

/**
 * TabLayout selection listener that logs the selected tab, reports an event
 * and updates the tab style on the wallpaper fragment.
 */
class TabSelectionListener(
    val wallpaperFragment: WallpaperFragment
) : TabLayout.OnTabSelectedListener {

    override fun onTabSelected(tab: TabLayout.Tab?) {
        MmkvHolder.store.log(StringDecoder.decode(byteArrayOf(), 108) + tab?.position + StringDecoder.decode(byteArrayOf(), 153) + tab?.text.toString())
        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 166))
        // A null tab skips the event but still reaches updateTabStyle.
        if (tab != null) {
            EventDispatcher.dispatchEvent(StringDecoder.decode(byteArrayOf(), 20), mapOf(Pair(StringDecoder.decode(byteArrayOf(), 218), tab.text.toString())))
        }
        wallpaperFragment.updateTabStyle(tab, true)
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {
        wallpaperFragment.updateTabStyle(tab, false)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
