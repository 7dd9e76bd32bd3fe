/*
 * Keeps the first Application passed to init on one lazily created shared instance; later init
 * calls leave it unchanged.
 */
package core.sdk.setup.manager

import android.app.Application

/** Sets the app's SDKs up once. */
class SdkManager private constructor() {

    var application: Application? = null
        private set

    fun init(application: Application) {
        if (this.application == null) this.application = application
    }

    companion object {
        private val shared by lazy { SdkManager() }

        @JvmStatic
        fun getInstance(): SdkManager = shared
    }
}
