package app.monitor.session

import android.app.Activity
import android.app.Application
import android.os.Bundle
import android.os.SystemClock

/**
 * Watches the app's session: it begins when the first activity starts and ends when the last one stops.
 */
class SessionMonitor private constructor() : Application.ActivityLifecycleCallbacks {

    private var startedCount = 0

    /** Whether an activity of the app is started. */
    var inSession = false
        private set

    /** When the current (or last) session began, in elapsed-realtime millis. */
    var sessionStart = 0L
        private set

    /** How long the last finished session lasted, in millis. */
    var lastSessionMillis = 0L
        private set

    override fun onActivityStarted(activity: Activity) {
        if (startedCount++ == 0) {
            inSession = true
            sessionStart = SystemClock.elapsedRealtime()
        }
    }

    override fun onActivityStopped(activity: Activity) {
        if (startedCount > 0 && --startedCount == 0) {
            inSession = false
            lastSessionMillis = SystemClock.elapsedRealtime() - sessionStart
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        private val shared by lazy { SessionMonitor() }

        @JvmStatic
        fun getInstance(): SessionMonitor = shared
    }
}
