package app.bridge.impl

import app.platform.sdk.base.tracker.impl.LogFactory
import app.platform.sdk.base.tracker.impl.LogFactory.HomeTracker
import java.util.concurrent.Callable

object RefreshListener : Callable<HomeTracker> {
    override fun call(): HomeTracker {
        return LogFactory.create()
    }
}
