package app.trigger.home

import app.config.model.ConfigStore
import app.deeplink.pool.CountLimitRecorder

class HomeConfigSource : CountLimitRecorder.CountConfig() {
    // Falls back to 50 when no config is loaded.
    override val delayLimit: Int
        get() = ConfigStore.instance.loadConfig()?.thirdCfg?.dailyLimit ?: 50
    override val configSource: String
        get() = ConfigStore.instance.loadConfig()?.thirdCfg?.configSource ?: ""
}
