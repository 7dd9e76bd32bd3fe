/*
 * Takes an ad status result, logs it together with the event name, and sends an event under the
 * host state's source tag for some status ordinals. It then passes the bare status, not the whole
 * result, to the next callback in the chain.
 */
package app.delay

import app.ad.nativead.model.AdStatusResult
import app.bootstrap.EventDispatcher
import app.base.log.LogFactory as Tags
import app.media.model.DialogCallback
import app.util.text.codec.bytes.ByteStringDecoder
import support.strings.StringDecoder
import o0OO0oO.oo0oOo0.oo0oOo0.o000000.oo0oOo0

class PopupEventDispatcher<T>(
    val host: PopupScenesViewModel,
    val eventName: String,
    val next: DialogCallback<Any?>,
) : DialogCallback<Any?> {
    /**
     * The argument must be a non-null AdStatusResult, or the cast throws before anything is logged
     * or forwarded.
     */
    override fun accept(o: Any?) {
        val result = o as AdStatusResult<*>
        // Decodes the XOR-chained bytes in place, last byte first
        val bytes = byteArrayOf()
        var index = 22
        while (index >= 1) {
            val previous = index - 1
            bytes[index] = (bytes[index].toInt() xor bytes[previous].toInt()).toByte()
            index = previous
        }
        // Byte 0 has no earlier neighbour, so it is combined with a fixed key.
        bytes[0] = (235.toByte().toInt() xor bytes[0].toInt()).toByte()
        Tags.instance.log("${PopupScenesViewModel.logTag} ${String(bytes, oo0oo0OO.o00O.oo0oOo0.oo0oOo0)}$eventName${StringDecoder.decode(byteArrayOf(), 0)}$result")
        // Only ordinals 3, 4, 6 and 7 send an event, each with its own key and value pair. Any
        // other ordinal, such as 5, sends nothing but still reaches the forwarding step below.
        when (result.status.ordinal) {
            3 -> EventDispatcher.dispatchEvent(
                host.state.sourceTag,
                oo0oOo0.oOO0(StringDecoder.decode(byteArrayOf(), 206) to StringDecoder.decode(byteArrayOf(), 94))
            )
            4 -> EventDispatcher.dispatchEvent(
                host.state.sourceTag,
                oo0oOo0.oOO0(ByteStringDecoder.decode(byteArrayOf(), 1) to StringDecoder.decode(byteArrayOf(), 222))
            )
            6 -> EventDispatcher.dispatchEvent(
                host.state.sourceTag,
                oo0oOo0.oOO0(StringDecoder.decode(byteArrayOf(), 121) to StringDecoder.decode(byteArrayOf(), 245))
            )
            7 -> EventDispatcher.dispatchEvent(
                host.state.sourceTag,
                oo0oOo0.oOO0(ByteStringDecoder.decode(byteArrayOf(), 99) to StringDecoder.decode(byteArrayOf(), 26))
            )
        }
        // This runs after any dispatch and for every ordinal, so the next callback always receives
        // the status.
        next.accept(result.status)
    }
}
