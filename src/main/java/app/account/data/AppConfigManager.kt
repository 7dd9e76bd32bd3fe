package app.account.data

import app.api.model.ApiResponse
import app.config.model.AppConfig

/** Holds the app's remote config once it has been received. */
class AppConfigManager {

    /** The latest config answer; null until one arrives. */
    class ConfigHolder {
        @Volatile
        var mutableConfig: ApiResponse<AppConfig>? = null
    }

    companion object {
        val mutableAutoConfig = ConfigHolder()
    }
}
