package app.core.state

import android.app.Application
import app.bootstrap.AppBootstrap

/** Whether the app's start-up has run for [application]. */
object SdkState {
    fun isReady(application: Application?): Boolean =
        application != null && AppBootstrap.isInitialized
}
