/*
 * Logs an ad status result with the presenter's log tag and the event name, dispatches an event to
 * the current scene for four status ordinals, then passes the status to the next callback.
 */
package app.delay

import app.ad.nativead.model.AdStatusResult
import app.bootstrap.EventDispatcher
import app.util.text.TextDecoder
import app.media.model.DialogCallback
import app.scenes.ScenesLog
import runtime.text.TextCharsets
import support.strings.StringDecoder

class AdEventDispatchConsumer<T>(
    val presenter: PopupScenesViewModel,
    val eventName: String,
    val next: DialogCallback<Any?>,
) : DialogCallback<Any?> {

    /**
     * Any argument that is not an AdStatusResult, null included, makes the cast throw before
     * logging.
     */
    override fun accept(t: Any?) {
        (t as AdStatusResult<*>).also { result ->
            val logger = ScenesLog.logger()
            // Each byte is unmasked with the byte before it, the first one with a fixed key
            val bs = byteArrayOf()
            var i1 = if (bs.isEmpty()) 0 else 21
            // Going from the highest index down to 1 keeps bs[i] still masked when it unmasks
            // bs[i1]; an empty array skips the loop.
            while (i1 >= 1) {
                val i = i1 - 1
                bs[i1] = (bs[i1].toInt() xor bs[i].toInt()).toByte()
                i1 = i
            }
            if (bs.isNotEmpty()) bs[0] = (49 xor bs[0].toInt()).toByte()
            logger.log(
                "${PopupScenesViewModel.logTag} ${String(bs, TextCharsets.DEFAULT)}$eventName" +
                    "${StringDecoder.decode(byteArrayOf(), 94)}$result"
            )
            // Ordinals 3, 4, 6 and 7 each send a one-entry map to presenter.state.sceneId; other
            // ordinals send nothing.
            when (result.status.ordinal) {
                3 -> EventDispatcher.dispatchEvent(
                    presenter.state.sceneId,
                    mapOf(Pair(TextDecoder.decode(byteArrayOf(), 210), StringDecoder.decode(byteArrayOf(), 160))),
                )

                4 -> EventDispatcher.dispatchEvent(
                    presenter.state.sceneId,
                    mapOf(Pair(StringDecoder.decode(byteArrayOf(), 154), StringDecoder.decode(byteArrayOf(), 246))),
                )

                6 -> EventDispatcher.dispatchEvent(
                    presenter.state.sceneId,
                    mapOf(Pair(StringDecoder.decode(byteArrayOf(), 28), StringDecoder.decode(byteArrayOf(), 248))),
                )

                7 -> EventDispatcher.dispatchEvent(
                    presenter.state.sceneId,
                    mapOf(Pair(StringDecoder.decode(byteArrayOf(), 113), TextDecoder.decode(byteArrayOf(), 37))),
                )

                else -> Unit
            }
            // Runs for every status, dispatched or not, and passes on the bare status rather than
            // the whole result.
            next.accept(result.status)
        }
    }
}
