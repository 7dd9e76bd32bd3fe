package app.main.scenes.impl.ui.lock.stat

import app.settings2.EventTracker

/** Events of the lock screens. */
object LockStat {
    fun tracker(): EventTracker = EventTracker
}
