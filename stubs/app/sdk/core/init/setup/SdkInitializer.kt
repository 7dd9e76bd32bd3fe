// Stand-in for the vimedia SDK's start (called by the code as app.sdk.core.init.setup.SdkInitializer):
// keeps the application; it fetches no config.
package app.sdk.core.init.setup

import android.app.Application

object SdkInitializer {
    var application: Application? = null
        private set

    @JvmStatic
    fun init(app: Application) {
        application = app
    }
}
