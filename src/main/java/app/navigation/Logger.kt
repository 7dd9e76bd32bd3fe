/*
 * Declares plain message logging and named events with string key-value parameters.
 */
package app.navigation

interface Logger {
    fun log(message: String)
    fun logEvent(eventName: String, params: Map<String, String>)
}
