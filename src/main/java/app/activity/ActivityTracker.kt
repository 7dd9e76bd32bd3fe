/*
 * Keeps an app-wide record of which activities exist and which are resumed, fed by the inner
 * lifecycle callback class. Each lifecycle event is logged at debug level. Create, destroy, pause
 * and resume also update the two lists, and pause and resume refresh the LiveData flag. The event
 * is then passed on, in list order, to every listener in callbacks. Nothing changes until a
 * LifecycleCallbacks instance is registered with the Application.
 */
package app.activity

import android.app.Activity
import android.app.Application
import android.os.Bundle
import app.base.log.LogLevel
import app.util.text.codec.bytes.ByteStringDecoder
import androidx.lifecycle.MutableLiveData
import support.strings.StringDecoder

class ActivityTracker {
    val createdActivities = ArrayList<Activity>()
    val resumedActivities = ArrayList<Activity>()
    val callbacks: MutableList<Application.ActivityLifecycleCallbacks> = ArrayList()
    /**
     * True while at least one activity is resumed. It is recomputed only on pause and resume, and
     * LiveData allows setting value only on the main thread, where lifecycle callbacks arrive.
     */
    val resumedState = MutableLiveData(false)

    companion object {
        // Kotlin's default lazy is synchronized, so every caller of instance shares one tracker.
        private val lazyInstance = lazy { ActivityTracker() }
        val instance get() = lazyInstance.value

        init {
            // Decoded when the class loads; the result is not used
            ByteStringDecoder.decode(byteArrayOf(), 110)
        }
    }

    /**
     * Inner, so it updates the enclosing tracker's lists and flag.
     */
    inner class LifecycleCallbacks : Application.ActivityLifecycleCallbacks {
        override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
            LogLevel.DEBUG.log(ByteStringDecoder.decode(byteArrayOf(), 80), StringDecoder.decode(byteArrayOf(), 18) + activity)
            // The list is updated before the listeners run, so they already see this activity.
            createdActivities.add(activity)
            callbacks.forEach { it.onActivityCreated(activity, savedInstanceState) }
        }
        override fun onActivityDestroyed(activity: Activity) {
            LogLevel.DEBUG.log(StringDecoder.decode(byteArrayOf(), 232), StringDecoder.decode(byteArrayOf(), 58) + activity)
            createdActivities.remove(activity)
            callbacks.forEach { it.onActivityDestroyed(activity) }
        }
        override fun onActivityPaused(activity: Activity) {
            LogLevel.DEBUG.log(ByteStringDecoder.decode(byteArrayOf(), 111), StringDecoder.decode(byteArrayOf(), 102) + activity)
            // remove drops only the first matching entry.
            resumedActivities.remove(activity)
            // Resume A and resume B gives size 2; pausing A leaves size 1, so the flag stays true.
            resumedState.value = resumedActivities.size > 0
            callbacks.forEach { it.onActivityPaused(activity) }
        }
        override fun onActivityResumed(activity: Activity) {
            LogLevel.DEBUG.log(StringDecoder.decode(byteArrayOf(), 16), ByteStringDecoder.decode(byteArrayOf(), 254) + activity)
            resumedActivities.add(activity)
            resumedState.value = resumedActivities.size > 0
            callbacks.forEach { it.onActivityResumed(activity) }
        }
        override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
            LogLevel.DEBUG.log(ByteStringDecoder.decode(byteArrayOf(), 126), ByteStringDecoder.decode(byteArrayOf(), 22) + activity)
            callbacks.forEach { it.onActivitySaveInstanceState(activity, outState) }
        }
        override fun onActivityStarted(activity: Activity) {
            LogLevel.DEBUG.log(StringDecoder.decode(byteArrayOf(), 129), ByteStringDecoder.decode(byteArrayOf(), 3) + activity)
            callbacks.forEach { it.onActivityStarted(activity) }
        }
        override fun onActivityStopped(activity: Activity) {
            LogLevel.DEBUG.log(StringDecoder.decode(byteArrayOf(), 222), ByteStringDecoder.decode(byteArrayOf(), 30) + activity)
            callbacks.forEach { it.onActivityStopped(activity) }
        }
    }
}
