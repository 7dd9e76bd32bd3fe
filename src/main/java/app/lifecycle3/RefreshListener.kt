package app.lifecycle3

import android.app.Activity
import android.app.Application
import android.os.Bundle

/** Registered by the start for every activity; nothing in this copy of the code listens to its events. */
class RefreshListener : Application.ActivityLifecycleCallbacks {

    override fun onActivityResumed(activity: Activity) {}
    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {}
    override fun onActivityStarted(activity: Activity) {}
    override fun onActivityPaused(activity: Activity) {}
    override fun onActivityStopped(activity: Activity) {}
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {}
    override fun onActivityDestroyed(activity: Activity) {}
}
