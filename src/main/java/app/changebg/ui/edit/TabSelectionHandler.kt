/*
 * On tab selection, logs and dispatches an event with the tab text, clears the activity's
 * hasChanged flag and scrolls the list to the first position stored for that tab index. Unselect
 * and reselect do nothing.
 */
package app.changebg.ui.edit

import app.bootstrap.EventDispatcher
import app.camera.image.MmkvHolder
import app.util.text.codec.bytes.ByteStringDecoder
import com.google.android.material.tabs.TabLayout
import support.strings.StringDecoder
import app.background.edit.BackgroundEditActivity

class TabSelectionHandler(private val owner: BackgroundEditActivity) : TabLayout.OnTabSelectedListener {
    override fun onTabSelected(tab: TabLayout.Tab?) {
        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 253))
        tab?.let {
            EventDispatcher.dispatchEvent(
                StringDecoder.decode(byteArrayOf(), 11),
                mapOf(ByteStringDecoder.decode(byteArrayOf(), 211) to "${it.text}")
            )
        }
        owner.hasChanged = false
        // A null tab skips the event above but throws here, after hasChanged was already cleared.
        val selected = tab?.position!!
        MmkvHolder.logger().log("")
        // Map keys are unique, so at most one entry matches and the list scrolls at most once; a
        // missing key means no scroll.
        val group = owner.selectionMap.filterKeys { it == selected }
        group.forEach { (_, values) ->
            MmkvHolder.logger().log(ByteStringDecoder.decode(byteArrayOf(), 88) + values[0])
            owner.binding.listLayout.recyclerView.scrollToPosition(values[0])
        }
    }

    override fun onTabUnselected(tab: TabLayout.Tab?) {}

    override fun onTabReselected(tab: TabLayout.Tab?) {}
}
