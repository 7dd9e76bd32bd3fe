/*
 * Sends log calls at fixed Android levels through the shared LogHandlerDelegate, so they are
 * dropped when it is disabled or holds no handler. Each method joins its two strings with a comma
 * into one message. The info and error levels use the overridable tag property, while the debug
 * level uses NameProvider.name and the warning level uses the default tag.
 */
package app.image.log

import android.util.Log
import app.file.util.NameProvider
import app.base.log.LogFactory as DefaultTag
import app.util.text.codec.bytes.ByteStringDecoder

open class TaggedLogger {
    open val tag = ByteStringDecoder.decode(byteArrayOf(), 74)
    fun log(str: String, str2: String) = log4(str, str2)
    fun INFO(str: String, str2: String) = log4(str, str2)

    companion object {
        /** Static form of [log] used by callers that name the logger first. */
        fun log(logger: TaggedLogger, str: String, str2: String) = logger.log(str, str2)

        fun logWarning(logger: TaggedLogger, str: String, str2: String) = logger.log5(str, str2)
    }

    fun log3(str: String, str2: String, th: Throwable? = null) {
        LogHandlerDelegate.getInstance().log(Log.DEBUG, NameProvider.name, "$str,$str2", null)
    }

    /**
     * Both log and INFO land here, so they log at Log.INFO; for example, log("a", "b") sends the
     * message "a,b" under tag.
     */
    fun log4(str: String, str2: String, th: Throwable? = null) {
        LogHandlerDelegate.getInstance().log(Log.INFO, tag, "$str,$str2", null)
    }

    fun log5(str: String, str2: String, th: Throwable? = null) {
        LogHandlerDelegate.getInstance().log(Log.WARN, DefaultTag.tag, "$str,$str2", null)
    }

    fun log6(str: String, str2: String, th: Throwable? = null) {
        LogHandlerDelegate.getInstance().log(Log.ERROR, tag, "$str,$str2", null)
    }
}
