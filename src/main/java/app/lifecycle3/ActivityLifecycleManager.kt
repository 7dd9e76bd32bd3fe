package app.lifecycle3

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.base.log.LogFactory
import support.strings.StringDecoder
import app.util.AppUtils
import app.util.text.TextDecoder
import com.qq.e.base.IBase
import com.qq.e.base.IOutApp
import java.util.WeakHashMap

// Tracks live activities and whether the app has gone to the background.
class ActivityLifecycleManager : Application.ActivityLifecycleCallbacks {
    private val activities =
        WeakHashMap<Activity, String?>(
            16
        )

    // Number of activities currently started
    var startedCount = 0

    // True once every started activity has been stopped
    var isBackground = false
        private set

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        activities[activity] = activity.javaClass.simpleName
    }

    override fun onActivityDestroyed(activity: Activity) {
        activities.remove(activity)
    }

    override fun onActivityPaused(activity: Activity) {
    }

    override fun onActivityResumed(activity: Activity) {
        if (isBackground) {
            isBackground = false
        }
    }

    override fun onActivityStarted(activity: Activity) {
        startedCount++
    }

    override fun onActivityStopped(activity: Activity) {
        startedCount--
        if (!isBackground && startedCount == 0) {
            isBackground = true
        }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
    }

    companion object {
        val instance: ActivityLifecycleManager by lazy { ActivityLifecycleManager() }

        init {
            TextDecoder.decode(byteArrayOf(), 191)
        }
    }

    // Unregisters first so the callbacks are never registered twice
    fun reRegister(application: Application) {
        application.unregisterActivityLifecycleCallbacks(this)
        application.registerActivityLifecycleCallbacks(this)
    }

    val contextProvider by lazy {
        AppUtils.contextProvider()
    }

    /** An ad page closed: when the session says so, the app's screens close with it. */
    fun onAdPageClosed(closeOnFinish: Boolean) {
        if (closeOnFinish) finishActivities(false)
    }

    // Finishes the tracked activities; unless forced, ad activities (IBase) are only finished when they are IOutApp
    fun finishActivities(isMacLockStateMayBe: Boolean) {
        val removeActivities = activities.keys

        LogFactory.getLogger(StringDecoder.decode(byteArrayOf(), 49))
            .debug(TextDecoder.decode(byteArrayOf(), 213) + removeActivities.size)
        if (removeActivities.isEmpty()) return
        // Iterate over a copy, the map changes while activities are finished
        for (activity in removeActivities.toList()) {
            var cond = true
            if (!isMacLockStateMayBe) {
                if (activity is IBase)
                    cond = activity is IOutApp
            }
            if (cond) {
                LogFactory.getLogger(StringDecoder.decode(byteArrayOf(), 128))
                    .info(StringDecoder.decode(byteArrayOf(), 95) + activity.javaClass.name)
                activity.finish()
                activity.overridePendingTransition(0, 0)
            }
        }

        if (AppUtils.shouldWaitAfterFinish()) {
            LogFactory.getLogger(StringDecoder.decode(byteArrayOf(), 114))
                .debug(StringDecoder.decode(byteArrayOf(), 235))
            try {
                Thread.sleep(500)
            } catch (e: InterruptedException) {
            }
        }
    }
}
