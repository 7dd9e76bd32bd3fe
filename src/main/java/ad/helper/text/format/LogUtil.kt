package ad.helper.text.format

/** Starts a log message. */
object LogUtil {
    @JvmStatic
    fun buildMessage(start: String): StringBuilder = StringBuilder(start)

    /** Logs [prefix] and [msg] as an error under [tag]. */
    @JvmStatic
    fun logError(prefix: String, msg: String?, tag: String) {
        android.util.Log.e(tag, prefix + msg)
    }
}
