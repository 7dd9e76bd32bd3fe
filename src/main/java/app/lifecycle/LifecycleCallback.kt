/*
 * Registers, when the app is created, an activity lifecycle observer taken from the shared
 * ActivityTracker instance; every other app callback here is left empty.
 */
package app.lifecycle

import android.app.Application
import android.content.Context
import com.dn.vi.app.base.app.callback.IAppCallback
import app.activity.ActivityTracker

/**
 * 生命周期回调
 */
class LifecycleCallback : IAppCallback {

    fun isAsync() = false

    override fun getPriority() = Int.MAX_VALUE - 1

    override fun onAppCreate(application: Application) {
        // A new inner LifecycleCallbacks object is built and registered on each onAppCreate call.
        application.registerActivityLifecycleCallbacks(ActivityTracker.instance.LifecycleCallbacks())
    }

    override fun onAppLowMemory(application: Application) {

    }

    override fun onAppTrimMemory(application: Application, level: Int) {

    }

    override fun onAppTerminate(application: Application) {

    }

    override fun attachAppContext(application: Application, context: Context) {

    }
}
