package app.feature.lock.stats

import app.bootstrap.EventDispatcher

/** Reports a lock-screen page shown. */
object PageTracker {
    fun track(page: String) = EventDispatcher.log(page)
}
