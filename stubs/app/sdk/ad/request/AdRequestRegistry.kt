// Stand-in for the vimedia SDK's table of load callbacks by strategy name (called by the code as
// app.sdk.ad.request.AdRequestRegistry).
package app.sdk.ad.request

import app.sdk.ad.callback.listener.AdRequestCallback

class AdRequestRegistry private constructor() {

    val callbacks = HashMap<String, AdRequestCallback?>()

    companion object {
        private val holder by lazy { AdRequestRegistry() }

        @JvmStatic
        fun getInstance(): AdRequestRegistry = holder
    }
}
