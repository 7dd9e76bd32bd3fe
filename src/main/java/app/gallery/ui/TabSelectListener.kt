package app.gallery.ui

import app.settings2.StartupTasks
import app.camera.image.MmkvHolder
import app.util.text.codec.bytes.ByteStringDecoder
import app.bootstrap.EventDispatcher
import com.google.android.material.tabs.TabLayout
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment
import support.strings.StringDecoder

class TabSelectListener(private val fragment: MagicCameraFragment) : TabLayout.OOOO {
    /**
     * Tab 选中事件
     */
    override fun ooO00oo(tab: TabLayout.oOOOOo0_2?) {
    fragment.pageIndex = tab?.OOOO!!
    MmkvHolder.getInstance().record(StringDecoder.decode(byteArrayOf(), 130) + fragment.pageIndex + ByteStringDecoder.decode(byteArrayOf(), 154) + tab?.ooO00oo)
    StartupTasks.execute()
    EventDispatcher.report(StringDecoder.decode(byteArrayOf(), 114), mapOf(ByteStringDecoder.decode(byteArrayOf(), 152) to tab?.ooO00oo.toString()))
        fragment.updateTabView(tab, true)
    }

    /**
     * Tab 取消选中事件
     */
    override fun ooO0Oooo(tab: TabLayout.oOOOOo0_2?) {
        fragment.updateTabView(tab, false)
    }

    override fun oo0oOo0(tab: TabLayout.oOOOOo0_2?) {}

}
