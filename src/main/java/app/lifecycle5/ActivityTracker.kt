/*
 * Tracks whether the app has moved to the background by watching activity lifecycle callbacks.
 * When an activity stops, it checks whether the app's own process is still listed as a foreground
 * process, sets the background flag from that and records the stop time. On resume it logs the
 * flag together with the milliseconds elapsed since that stop, then clears the flag. The two
 * fields are the only shared state, and they are read only on the main-thread lifecycle path. One
 * shared instance is created lazily in the companion object.
 */
package app.lifecycle5

import android.app.Activity
import android.app.ActivityManager
import android.app.Application
import android.os.Bundle
import androidx.fragment.app.FragmentActivity
import app.crashreport.logError
import app.crashreport.ProcessCleaner
import support.strings.StringDecoder
import app.util.text.codec.bytes.ByteStringDecoder
import app.base.di.AppComponentHolder

// ==================== ActivityTracker ====================
class ActivityTracker :
    Application.ActivityLifecycleCallbacks {
    /**
     * Stays 0 until the first stop is recorded, so a resume before any stop logs the elapsed time
     * since the epoch rather than a real gap.
     */
    private var lastStopMillis = 0L
    var inBackground = false
        private set

    override fun onActivityResumed(activity: Activity) {
        logError(
            ByteStringDecoder.decode(byteArrayOf(), 206),
            StringDecoder.decode(byteArrayOf(), 72) + inBackground +
                ByteStringDecoder.decode(byteArrayOf(), 150) + (System.currentTimeMillis() - lastStopMillis)
        )
        if (inBackground) {
            if (System.currentTimeMillis() - lastStopMillis > 20 * 1000) {
                if (activity is FragmentActivity) {
                }
            }
        }
        // Every resume clears the flag, so the next stop re-runs the foreground check.
        inBackground = false
    }

    override fun onActivityStopped(activity: Activity) {
        // After a stop marks the app as backgrounded, later stops skip this block, so
        // lastStopMillis keeps the time of that stop until a resume clears the flag.
        if (!inBackground) {
            val context = AppComponentHolder.baseAppComponent.getApplication()
            val am = ProcessCleaner.getActivityManager()

            // The app is in the background unless its own process is still a foreground process
            val runningAppProcesses = am.runningAppProcesses
            // The match needs both foreground importance and the app's own process name; if the
            // process list is null, find is never called and the app counts as backgrounded.
            val byPid =
                runningAppProcesses?.find { it.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND && it.processName == context.applicationInfo.processName }
            if (byPid != null) {
                inBackground = false
            } else {
                inBackground = true
            }
            lastStopMillis = System.currentTimeMillis()
        }
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so every caller gets the same tracker whichever
         * thread reads it first.
         */
        val instance by lazy { ActivityTracker() }

        init {
            StringDecoder.decode(byteArrayOf(), 233)
        }
    }
}
