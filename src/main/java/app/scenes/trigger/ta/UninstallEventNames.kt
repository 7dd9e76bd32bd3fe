/*
 * Points the shared count repository at the TA scene's own store keys, each taken from TaHandle,
 * so its daily count, total count and dates are kept under them.
 */
package app.scenes.trigger.ta

import app.deeplink.pool.CountLimitRecorder

/** The store keys of the TA scene's counts. */
class UninstallEventNames : CountLimitRecorder.SimpleCountRepository() {
    override fun getDailyKey(): String = TaHandle.dailyCountKey
    override fun getCountKey(): String = TaHandle.triggerCountKey
    override fun getTimeKey(): String = TaHandle.triggerDateKey
    override fun getDisplayKey(): String = TaHandle.dailyDateKey
}
