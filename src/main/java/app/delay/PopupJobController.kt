/*
 * Keeps popup job state for the whole process: a running flag and the active coroutine job. It
 * also reports popup events, tagging each flow key with a count.
 */
package app.delay

import app.lock.help.timeout.ListenerRegistry
import app.base.log.LogFactory as Tags
import app.popup.flow.PopupArgs
import app.util.text.codec.bytes.ByteStringDecoder
import app.util.logEvent
import support.strings.StringDecoder
import com.google.gson.Gson
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Job

object PopupJobController {
    val logTag = StringDecoder.decode(byteArrayOf(), 38)
    val running = AtomicBoolean(false)
    var activeJob: Job? = null

    init {
        ListenerRegistry.listeners.addIfAbsent(object {})
    }

    /**
     * Gson is built on first access and then reused.
     */
    val gsonLazy = lazy { Gson() }

    fun reportEvent(args: PopupArgs, count: Int, suspend: Boolean) {
        // The flow key grows on every call, so key "k" with count 2 becomes "k#2", and a later
        // count of 3 makes it "k#2#3".
        args.updateFlowKey(args.flowKey + "#" + count)
        if (suspend) ByteStringDecoder.decode(byteArrayOf(), 52) else ByteStringDecoder.decode(byteArrayOf(), 254)
        logEvent(
            args.sourceTag,
            mapOf(ByteStringDecoder.decode(byteArrayOf(), 208) to StringDecoder.decode(byteArrayOf(), 186)),
        )
    }

    fun cancelPending() {
        Tags.log(logTag + ByteStringDecoder.decode(byteArrayOf(), 247))
        // Only a job that is still active is cancelled. The running flag is cleared either way.
        activeJob?.takeIf { it.isActive }?.cancel()
        running.set(false)
    }
}
