package app.trigger.home

import app.config.model.ConfigStore
import app.deeplink.pool.CountLimitRecorder

class HomeConfigSource : CountLimitRecorder.CountConfig() {
    // Falls back to 50 when no config is loaded.
    override fun getDailyLimit(): Int =
        ConfigStore.instance.loadConfig()?.thirdCfg?.dailyLimit ?: 50
    override fun getKey(): String =
        ConfigStore.instance.loadConfig()?.thirdCfg?.configSource ?: ""
}
