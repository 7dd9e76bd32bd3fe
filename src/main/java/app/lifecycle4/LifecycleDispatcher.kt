/*
 * Fans out each activity lifecycle event to a list of registered callbacks, so one registration
 * with the Application can serve many listeners. Callbacks run in the order they were registered.
 * One added later sees only the events that come after its registration. A single lazily created
 * instance is shared through the companion object.
 */
package app.lifecycle4

import android.app.Activity
import android.app.Application
import android.os.Bundle
import support.strings.StringDecoder

internal class LifecycleDispatcher : Application.ActivityLifecycleCallbacks {

    /**
     * The list is unsynchronized, so adding a callback while an event is being dispatched makes
     * forEach throw ConcurrentModificationException.
     */
    private val callbacks = mutableListOf<Application.ActivityLifecycleCallbacks>()

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {
        callbacks.forEach { it.onActivityCreated(activity, savedInstanceState) }
    }

    override fun onActivityDestroyed(activity: Activity) {
        callbacks.forEach { it.onActivityDestroyed(activity) }
    }

    override fun onActivityPaused(activity: Activity) {
        callbacks.forEach { it.onActivityPaused(activity) }
    }

    override fun onActivityResumed(activity: Activity) {
        callbacks.forEach { it.onActivityResumed(activity) }
    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {
        callbacks.forEach { it.onActivitySaveInstanceState(activity, outState) }
    }

    override fun onActivityStarted(activity: Activity) {
        callbacks.forEach { it.onActivityStarted(activity) }
    }

    override fun onActivityStopped(activity: Activity) {
        callbacks.forEach { it.onActivityStopped(activity) }
    }

    /**
     * Duplicates are not filtered, so a callback added twice gets every event twice.
     */
    fun registerCallbacks(callback: Application.ActivityLifecycleCallbacks) {
        callbacks.add(callback)
    }

    companion object {
        private val lazyInstance = lazy { LifecycleDispatcher() }

        val instance get() = lazyInstance.value

        init {
            // The decoded value is not used.
            StringDecoder.decode(byteArrayOf(), 176)
        }
    }
}
