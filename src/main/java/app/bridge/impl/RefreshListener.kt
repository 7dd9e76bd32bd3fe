/*
 * Supplies a HomeTracker on demand by returning whatever LogFactory.create produces.
 */
package app.bridge.impl

import app.base.log.LogFactory
import app.base.log.LogFactory.HomeTracker
import java.util.concurrent.Callable

object RefreshListener : Callable<HomeTracker> {
    override fun call(): HomeTracker {
        return LogFactory.create()
    }
}
