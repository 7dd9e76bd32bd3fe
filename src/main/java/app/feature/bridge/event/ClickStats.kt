/*
 * Forwards each click's event name unchanged to EventDispatcher.log.
 */
package app.feature.bridge.event

import app.bootstrap.EventDispatcher

/** Reports a click. */
object ClickStats {
    fun record(event: String) = EventDispatcher.log(event)
}
