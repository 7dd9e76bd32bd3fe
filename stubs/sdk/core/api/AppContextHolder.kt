// Stand-in for applog's ILogger (called by the code as sdk.core.api.AppContextHolder): a log sink.
package sdk.core.api

interface AppContextHolder {
    fun log(msg: String?, throwable: Throwable?)
}
