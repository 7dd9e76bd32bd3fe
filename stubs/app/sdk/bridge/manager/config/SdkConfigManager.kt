// Stand-in for the vimedia SDK's config manager (called by the code under this name): hands out the
// ad config and the strategy config the SDK would have fetched. No server is asked; both start empty.
package app.sdk.bridge.manager.config

import com.vimedia.core.kinetic.config.ADConfig

class SdkConfigManager private constructor() {

    val adConfig: ADConfig = ADConfig()

    val strategyConfig: MutableMap<String, String> = HashMap()

    companion object {
        private val shared by lazy { SdkConfigManager() }

        @JvmStatic
        fun getInstance(): SdkConfigManager = shared
    }
}
