package ad.helper.text.format

/** Starts a log message. */
object LogUtil {
    @JvmStatic
    fun buildMessage(start: String): StringBuilder = StringBuilder(start)
}
