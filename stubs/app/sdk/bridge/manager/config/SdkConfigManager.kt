// Stand-in for the vimedia SDK's config manager (called by the code as app.sdk.bridge.manager.config):
// holds the ad config and the strategy config the SDK's server would give; the stand-in fetches nothing.
package app.sdk.bridge.manager.config

import com.vimedia.core.kinetic.config.ADConfig

class SdkConfigManager private constructor() {

    var adConfig: ADConfig = ADConfig()
    var strategyConfig: Map<String, String> = emptyMap()

    companion object {
        private val holder by lazy { SdkConfigManager() }

        @JvmStatic
        fun getInstance(): SdkConfigManager = holder
    }
}
