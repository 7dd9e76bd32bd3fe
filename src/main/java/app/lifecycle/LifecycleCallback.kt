package app.lifecycle

import android.app.Application
import android.content.Context
import com.dn.vi.app.base.app.callback.IAppCallback
import sdk.page.base.ActivityCallbacks

/**
 * 生命周期回调
 */
class LifecycleCallback : IAppCallback {

    override fun isAsync() = false

    override fun priority() = Int.MAX_VALUE - 1

    override fun onCreate(application: Application) {
        application.registerActivityLifecycleCallbacks(ActivityCallbacks())
    }

    override fun onLowMemory(application: Application) {

    }

    override fun onTrimMemory(application: Application, level: Int) {

    }

    override fun onTerminate(application: Application) {

    }

    override fun attachBaseContext(application: Application, context: Context) {

    }
}
