package crash.report.api

/** Passes the errors the app reports to the callback the start set. */
object ErrorReporter {

    @JvmStatic
    var callback: ErrorCallback? = null

    @JvmStatic
    fun report(message: String?, e: Exception?) {
        callback?.onError(message, e)
    }
}
