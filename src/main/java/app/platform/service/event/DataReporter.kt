package app.platform.service.event

import app.bootstrap.EventDispatcher

/** Reports a plain event (no parameters) to the analytics dispatcher. */
object DataReporter {
    fun report(event: String) = EventDispatcher.log(event)
}
