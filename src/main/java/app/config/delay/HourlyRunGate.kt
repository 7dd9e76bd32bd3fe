/*
 * Limits a load and refresh of AppBootstrap.appInfo to once per hour, keeping the last run time in
 * PrefsStore. getTimeout gives the milliseconds left in the hour, and doWork runs load then
 * refresh only when the hour has passed and bootstrap is initialized.
 */
package app.config.delay

import app.bootstrap.AppBootstrap
import app.core.common.state.toggle.BaseToggleState
import app.file.util.PrefsStore
import support.strings.StringDecoder
import app.util.text.TextDecoder

/**
 * Reloads and refreshes the app info at most once per hour.
 */
class HourlyRunGate : BaseToggleState() {
    override fun getTimeout(step: Int): Long {
        val now = System.currentTimeMillis()
        val lastRun = lastRunTime
        val elapsed = now - lastRun
        // Example: a last run 20 minutes ago leaves 2400000 ms; a missing time reads as 0, so a
        // full hour is returned.
        return if (elapsed < ONE_HOUR_MS) {
            ONE_HOUR_MS - elapsed
        } else {
            ONE_HOUR_MS
        }
    }

    val lastRunTime: Long
        get() = PrefsStore.getLong2(TextDecoder.decode(byteArrayOf(), 164), 0L)

    override suspend fun doWork(): Boolean {
        val now = System.currentTimeMillis()
        val lastRun = lastRunTime
        val elapsed = now - lastRun
        val oneHour = ONE_HOUR_MS
        if (elapsed >= oneHour) {
            if (AppBootstrap.isInitialized) {
                val appInfo = AppBootstrap.appInfo
                appInfo.load()
                val appInfo2 = AppBootstrap.appInfo
                appInfo2.refresh()
                val currentTime = System.currentTimeMillis()
                // The time is stored only after both calls, so an uninitialized bootstrap leaves
                // the run due.
                PrefsStore.put(TextDecoder.decode(byteArrayOf(), 55), currentTime)
            }
        }
        // Returns true whether the work ran, was too early, or was skipped.
        return true
    }

    companion object {
        private const val ONE_HOUR_MS = 3600000L

        init {
            StringDecoder.decode(byteArrayOf(), 51)
            TextDecoder.decode(byteArrayOf(), 192)
        }
    }
}
