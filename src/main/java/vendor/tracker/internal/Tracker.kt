/*
 * Registers activity lifecycle callbacks once per process and reports each resumed activity's
 * class name to the config's handler; every other lifecycle event is ignored.
 */
package vendor.tracker.internal

import android.app.Activity
import android.app.Application
import android.os.Bundle
import vendor.tracker.TrackerConfig

/** Tracks the pages (activities) the user opens and hands each to the configured handler. */
object Tracker {

    private var installed = false

    @JvmStatic
    @Synchronized
    fun install(application: Application, config: TrackerConfig) {
        // Repeated installs return here, so the first config wins and the callbacks are never
        // registered twice; @Synchronized keeps two threads from both passing this check.
        if (installed) return
        installed = true
        application.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
            override fun onActivityStarted(activity: Activity) {}
            override fun onActivityResumed(activity: Activity) {
                // Fires on every resume, so coming back to a page reports it again; nothing is
                // reported while the handler is null.
                config.handler?.onPage(activity.javaClass.name)
            }
            override fun onActivityPaused(activity: Activity) {}
            override fun onActivityStopped(activity: Activity) {}
            override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
            override fun onActivityDestroyed(activity: Activity) {}
        })
    }
}
