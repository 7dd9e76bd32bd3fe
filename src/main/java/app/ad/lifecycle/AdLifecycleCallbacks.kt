/*
 * Starts ConfigHelper once, the first time an activity that is a Marker resumes; every other
 * lifecycle callback does nothing. One shared instance is built lazily through
 * AdLifecycleCallbacksFactory when instance is first read.
 */
package app.ad.lifecycle

import android.app.Activity
import android.app.Application
import android.os.Bundle
import ad.config.helper.ConfigHelper
import app.media.model.Marker
import java.util.concurrent.atomic.AtomicBoolean

/**
 * 组件 : AdLifecycleCallbacks
 */
internal class AdLifecycleCallbacks : Application.ActivityLifecycleCallbacks {

    /**
     * Set once ConfigHelper.start has run, so later resumes of Marker activities skip the start.
     */
    private val initialized = AtomicBoolean(false)

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) {

    }

    override fun onActivityStarted(activity: Activity) {

    }

    override fun onActivityResumed(activity: Activity) {
        // 首次进入标记页面时启动配置
        if (!initialized.get() && activity is Marker) {
            initialized.set(true)
            ConfigHelper.start()
        }
    }

    override fun onActivityPaused(activity: Activity) {

    }

    override fun onActivityStopped(activity: Activity) {

    }

    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) {

    }

    override fun onActivityDestroyed(activity: Activity) {

    }

    companion object {

        /**
         * lazy takes the factory as its initializer, so the object is built on the first read of
         * instance and that same object is returned afterwards.
         */
        val instance by lazy(AdLifecycleCallbacksFactory)

    }

}
