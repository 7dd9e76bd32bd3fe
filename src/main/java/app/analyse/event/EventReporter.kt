/*
 * Sends each log call to TJManager as an event whose map starts from the device headers; logEvent
 * adds the caller's params on top.
 */
package app.analyse.event

import android.content.Context
import app.base.di.AppComponentHolder
import app.device.header.DeviceHeaders
import app.navigation.Logger
import com.vimedia.tj.TJManager

internal class EventReporter : Logger {

    private val appContext by lazy {
        AppComponentHolder.baseAppComponent.context()
    }

    override fun log(str: String) {
        val map = DeviceHeaders.getHeaders(false)
        TJManager.getInstance().event(context, str, map)
    }

    override fun logEvent(str: String, params: Map<String, String>) {
        val map = DeviceHeaders.getHeaders(false)
        if (params.isNotEmpty()) {
            // putAll overwrites, so a param whose key matches a header replaces that header's
            // value.
            map.putAll(params)
        }
        TJManager.getInstance().event(context, str, map)
    }

    private val context: Context
        get() = appContext
}
