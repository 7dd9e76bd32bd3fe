package app.changebg.ui.edit

import app.bootstrap.EventDispatcher
import app.camera.image.MmkvHolder
import app.util.text.codec.bytes.ByteStringDecoder
import com.google.android.material.tabs.TabLayout
import support.strings.StringDecoder
import app.background.edit.BackgroundEditActivity

class TabSelectionHandler(private val owner: BackgroundEditActivity) : TabLayout.OOOO {
    override fun ooO00oo(tab: TabLayout.oOOOOo0_2?) {
        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 253))
        tab?.let {
            EventDispatcher.dispatchEvent(
                StringDecoder.decode(byteArrayOf(), 11),
                mapOf(ByteStringDecoder.decode(byteArrayOf(), 211) to "${it.ooO00oo}")
            )
        }
        owner.hasChanged = false
        val selected = tab?.OOOO!!
        MmkvHolder.logger().log("")
        val group = owner.selectionMap.filterKeys { it == selected }
        group.forEach { (_, values) ->
            MmkvHolder.logger().log(ByteStringDecoder.decode(byteArrayOf(), 88) + values[0])
            owner.binding.content.recyclerView.scrollToPosition(values[0])
        }
    }

    override fun oo0oOo0(tab: TabLayout.oOOOOo0_2?) {}

    override fun ooO0Oooo(tab: TabLayout.oOOOOo0_2?) {}
}
