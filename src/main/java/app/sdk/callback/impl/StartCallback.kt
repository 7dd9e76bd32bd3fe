/*
 * Logs each start stage with the app's package name and channel; onPreStart and onStart are its
 * two stages and do nothing else.
 */
package app.sdk.callback.impl

import android.app.Application
import android.util.Log

/** Told by [app.proxy.ProxyStarter] how far the app's services started. */
class StartCallback {

    fun onPreStart(application: Application, channel: String) {
        Log.i(TAG, "pre-start ${application.packageName} ($channel)")
    }

    fun onStart(application: Application, channel: String) {
        Log.i(TAG, "start ${application.packageName} ($channel)")
    }

    private companion object {
        const val TAG = "StartCallback"
    }
}
