package app.module.game.countdown.track.ad

import app.settings2.EventTracker

/** Counts the reward dialog's ad shows, as the other dialog events are counted. */
object RewardTracker {
    @JvmStatic
    fun trackShow() = EventTracker.prepare()
}
