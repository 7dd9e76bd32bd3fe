/*
 * Turns system state changes into a message for every registered Session. Each change picks a text
 * by level and one of two reusable Command objects by the enabled flag. It then records the
 * current time under that command's level and passes the command to the registry's dispatch. Both
 * commands are shared fields, so each change overwrites the text on the same instance.
 */
package app.device

import app.base.log.LogFactory
import app.bridge.handler.CallbackRegistry
import app.bridge.impl.Session
import common.callback.Consumer
import app.util.text.codec.bytes.ByteStringDecoder
import app.core.util.device.SystemStateMonitor
import support.strings.StringDecoder

class StateNotifier(@JvmField val callback: CallbackRegistry<Session>) : SystemStateMonitor.SystemStateListener {

    @JvmField
    val defaultEntry = Command(1)
    @JvmField
    val alternateEntry = Command(2)
    @JvmField
    val logger = LogFactory.getLogger(ByteStringDecoder.decode(byteArrayOf(), 217))

    override fun onStateChanged(enabled: Boolean, level: Int) {
        logger.debug(StringDecoder.decode(byteArrayOf(), 155) + enabled + ByteStringDecoder.decode(byteArrayOf(), 241) + level)
        
        // Levels 1, 2 and 3 each get their own text; any other value, including 0 or a negative,
        // falls to the default branch.
        val text: String = when (level) {
            1 -> ByteStringDecoder.decode(byteArrayOf(), 183)
            2 -> StringDecoder.decode(byteArrayOf(), 180)
            3 -> ByteStringDecoder.decode(byteArrayOf(), 159)
            else -> StringDecoder.decode(byteArrayOf(), 10)
        }
        
        // enabled true picks the command with level 2 and false the one with level 1, so the
        // timestamp key is always 2 or 1.
        val entry = if (enabled) {
            alternateEntry
        } else {
            defaultEntry
        }
        
        entry.text = text
        // Remembers when this entry was last updated.
        ViewTimeTracker.timestamps.put(entry.level, System.currentTimeMillis())
        callback.dispatch(entry)
    }

    class Command(@JvmField val level: Int) : Consumer<Session> {
        @JvmField
        var text: String = ""
        
        /**
         * A null session is skipped; otherwise the command's current text and fixed level are
         * forwarded.
         */
        override fun accept(t: Session?) {
            t?.let { session ->
                session.notifyState(text, level)
            }
        }
    }
}
