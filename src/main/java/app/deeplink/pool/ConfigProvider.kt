/*
 * Feeds CountLimitRecorder the daily limit and key from the loaded config, defaulting to 50 and an
 * empty key when absent.
 */
package app.deeplink.pool

import app.config.model.ConfigStore

class ConfigProvider : CountLimitRecorder.CountConfig() {
    override fun getDailyLimit(): Int =
        ConfigStore.instance.loadConfig()?.stringList?.dailyLimit ?: 50
    override fun getKey(): String =
        ConfigStore.instance.loadConfig()?.stringList?.key ?: ""
}
