/*
 * Logs an ad status result with the presenter's log tag and handles two status ordinals: 3
 * dispatches an event to the current scene, and 4 dispatches another, marks the presenter inactive
 * and clears the activity's toggle. No other callback is called.
 */
package app.delay

import androidx.fragment.app.FragmentActivity
import app.ad.nativead.model.AdStatusResult
import app.bootstrap.EventDispatcher
import app.util.text.TextDecoder
import app.media.model.DialogCallback
import app.scenes.ScenesLog
import runtime.text.TextCharsets
import app.kots.ToggleHost
import support.strings.StringDecoder

class AdEventFragmentConsumer<T>(
    val presenter: PopupScenesViewModel,
    val activity: FragmentActivity,
) : DialogCallback<Any?> {

    override fun accept(t: Any?) {
        (t as AdStatusResult<*>).also { result ->
            val logger = ScenesLog.logger()
            // Each byte is unmasked with the byte before it, the first one with a fixed key
            val bs = byteArrayOf()
            // Counting down from the last index leaves each earlier byte masked until it is used;
            // an empty array skips the loop.
            var i1 = if (bs.isEmpty()) 0 else 18
            while (i1 >= 1) {
                val i = i1 - 1
                bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
                i1 = i
            }
            if (bs.isNotEmpty()) bs[0] = (59 xor bs[0].toInt()).toByte()
            logger.log("${PopupScenesViewModel.logTag} ${String(bs, TextCharsets.DEFAULT)}$result")
            when (result.status.ordinal) {
                3 ->
                    EventDispatcher.dispatchEvent(
                        presenter.state.sceneId,
                        mapOf(Pair(TextDecoder.decode(byteArrayOf(), 57), StringDecoder.decode(byteArrayOf(), 194))),
                    )

                4 -> {
                    EventDispatcher.dispatchEvent(
                        presenter.state.sceneId,
                        mapOf(Pair(TextDecoder.decode(byteArrayOf(), 220), TextDecoder.decode(byteArrayOf(), 170))),
                    )
                    // Changes isActive only while it is true, so a repeated ordinal 4 leaves it
                    // false; the toggle is cleared only if the activity is a ToggleHost.
                    presenter.isActive.compareAndSet(true, false)
                    (activity as? ToggleHost)?.setToggled(false)
                }

                else -> Unit
            }
        }
    }
}
