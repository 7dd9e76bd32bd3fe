/*
 * Maps each storage key that the CountLimitRecorder repository asks for to one of the constant
 * strings held in HomeEnv.
 */
package app.trigger.home

import app.deeplink.pool.CountLimitRecorder

class HomeEnvKeys : CountLimitRecorder.SimpleCountRepository() {
    override fun getDailyKey(): String = HomeEnv.ENV_KEY_C
    override fun getCountKey(): String = HomeEnv.ENV_KEY_B
    override fun getTimeKey(): String = HomeEnv.ENV_KEY_D
    override fun getDisplayKey(): String = HomeEnv.ENV_KEY_A
}
