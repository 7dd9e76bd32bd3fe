package crash.report.api

/** Told of an error that [ErrorReporter] reports. */
interface ErrorCallback {
    fun onError(message: String?, e: Exception?)
}
