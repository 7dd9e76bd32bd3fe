package app.util

import app.bootstrap.EventDispatcher

/** Reports the scene flows' statistics events through the app's analytics dispatcher. */
object StatReporter {

    fun logParam(event: String, params: Map<String, String?>) = EventDispatcher.dispatchEvent(event, params)

    fun logEvent(event: String, params: Map<String, String?>) = EventDispatcher.logEvent(event, params)
}
