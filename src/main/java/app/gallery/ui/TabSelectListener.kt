/*
 * Keeps the MagicCameraFragment's page index and tab styling in step with the TabLayout. On
 * selection it stores the position, logs and reports the tab text, runs StartupTasks, and styles
 * the tab as selected. Unselecting restyles the tab as unselected, and reselecting does nothing.
 */
package app.gallery.ui

import app.settings2.StartupTasks
import app.camera.image.MmkvHolder
import app.util.text.codec.bytes.ByteStringDecoder
import app.bootstrap.EventDispatcher
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment
import support.strings.StringDecoder

class TabSelectListener(private val fragment: MagicCameraFragment) : TabLayout.OnTabSelectedListener {
    /**
     * Tab 选中事件
     */
    override fun onTabSelected(tab: TabLayout.Tab?) {
    // The non-null assertion throws on a null tab, so the steps below always have a real tab.
    fragment.pageIndex = tab?.position!!
    MmkvHolder.getInstance().log(StringDecoder.decode(byteArrayOf(), 130) + fragment.pageIndex + ByteStringDecoder.decode(byteArrayOf(), 154) + tab?.text)
    StartupTasks.execute()
    EventDispatcher.report(StringDecoder.decode(byteArrayOf(), 114), mapOf(ByteStringDecoder.decode(byteArrayOf(), 152) to tab?.text.toString()))
        fragment.updateTabStyle(tab, true)
    }

    /**
     * Tab 取消选中事件
     */
    override fun onTabUnselected(tab: TabLayout.Tab?) {
        fragment.updateTabStyle(tab, false)
    }

    override fun onTabReselected(tab: TabLayout.Tab?) {}

}
