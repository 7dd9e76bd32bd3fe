package app.deeplink.pool

import app.config.model.ConfigStore

class ConfigProvider : CountLimitRecorder.CountConfig() {
    override val dailyLimit: Int
        get() = ConfigStore.instance.loadConfig()?.stringList?.dailyLimit ?: 50
    override val key: String
        get() = ConfigStore.instance.loadConfig()?.stringList?.key ?: ""
}
