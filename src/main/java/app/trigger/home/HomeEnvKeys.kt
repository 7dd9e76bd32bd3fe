package app.trigger.home

import app.deeplink.pool.CountLimitRecorder

class HomeEnvKeys : CountLimitRecorder.SimpleCountRepository() {
    override val dailyKey: String get() = HomeEnv.ENV_KEY_C
    override val countKey: String get() = HomeEnv.ENV_KEY_B
    override val timeKey: String get() = HomeEnv.ENV_KEY_D
    override val displayKey: String get() = HomeEnv.ENV_KEY_A
}
