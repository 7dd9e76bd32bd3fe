package app.platform.base.core.app.delegate

import android.app.Application
import android.content.Context

/**
 * What the Application hands its work to: it forwards attachBaseContext, then on create runs
 * [onPreCreate], [initRequestContext] and [onCreate], and forwards terminate and memory calls.
 */
abstract class ApplicationDelegate(val application: Application) {

    open fun attachBaseContext(context: Context?) {}

    open fun onPreCreate() {}

    open fun initRequestContext() {}

    /** [init] is true in the app's other processes, where only the basics start. */
    open fun onCreate(processName: String, init: Boolean) {}

    open fun onTerminate() {}

    open fun onLowMemory() {}

    open fun onTrimMemory(level: Int) {}
}
