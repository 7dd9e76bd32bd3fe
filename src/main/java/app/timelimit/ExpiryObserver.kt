/*
 * Reads the expiry setting from an app config response, stores it on TimeLimit in milliseconds and
 * then recomputes the state.
 */
package app.timelimit

import app.api.model.ApiResponse
import app.config.model.AppConfig
import androidx.lifecycle.Observer

object ExpiryObserver : Observer<ApiResponse<AppConfig>> {
    override fun onChanged(t: ApiResponse<AppConfig>?) {
        if (t == null) return

        // A null response, null data or null msgCfg returns early, which leaves expiryTime and the
        // published state as they were.
        val appConfig = t.data ?: return

        val adsConfig = appConfig.msgCfg ?: return

        val expiryTimeResponse = adsConfig.getExpireTime().toLongOrNull()
        // A value that does not parse as a Long falls back to 86400 seconds, which becomes
        // 86400000 ms below.
        val expiryTime = expiryTimeResponse ?: 1 * 24 * 60 * 60L  // one day, in seconds
        TimeLimit.expiryTime = expiryTime * 1000L

        TimeLimit.updateState()
    }
}
