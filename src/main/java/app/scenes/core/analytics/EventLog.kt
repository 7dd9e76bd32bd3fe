package app.scenes.core.analytics

import app.bootstrap.EventDispatcher

/** Reports the pop-up scenes' events. */
object EventLog {
    fun report(event: String, params: Map<String, String?>) = EventDispatcher.report(event, params)
}
