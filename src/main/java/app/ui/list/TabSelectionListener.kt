package app.ui.list

import app.bootstrap.EventDispatcher
import app.camera.image.MmkvHolder
import support.strings.StringDecoder
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperFragment
import common.util.collection.maps.LazyFactory

/**
 * TabLayout selection listener that logs the selected tab, reports an event
 * and updates the tab style on the wallpaper fragment.
 */
class TabSelectionListener(
    val wallpaperFragment: WallpaperFragment
) : TabLayout.OOOO {

    override fun ooO00oo(tab: TabLayout.Tab?) {
        MmkvHolder.store.log(StringDecoder.decode(byteArrayOf(), 108) + tab?.OOOO + StringDecoder.decode(byteArrayOf(), 153) + tab?.ooO00oo.toString())
        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 166))
        if (tab != null) {
            EventDispatcher.dispatchEvent(StringDecoder.decode(byteArrayOf(), 20), LazyFactory.mapOf(Pair(StringDecoder.decode(byteArrayOf(), 218), tab.ooO00oo.toString())))
        }
        wallpaperFragment.updateTabStyle(tab, true)
    }

    override fun ooO0Oooo(tab: TabLayout.Tab?) {
        wallpaperFragment.updateTabStyle(tab, false)
    }

    override fun oo0oOo0(tab: TabLayout.Tab?) {}
}
