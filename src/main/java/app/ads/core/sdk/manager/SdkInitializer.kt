package app.ads.core.sdk.manager

import app.media.model.DialogCallback

/**
 * Starts the ad provider once it has an account and a start request: the result (true when it
 * started) goes to the callback; later calls answer with the state reached.
 */
class SdkInitializer private constructor() {

    var initialized = false
        private set

    fun initialize(callback: DialogCallback<Any?>) {
        if (!initialized) {
            val provider = ProviderManager.getInstance()
            initialized = !provider.appId.isNullOrEmpty() && provider.events.latest()?.value != null
        }
        callback.accept(initialized)
    }

    companion object {
        private val initializer by lazy { SdkInitializer() }

        @JvmStatic
        fun getInstance(): SdkInitializer = initializer
    }
}
