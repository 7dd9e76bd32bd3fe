/*
 * Supplies CountLimitRecorder's repository with its four key names, each read from
 * DailyLimitTrigger afresh on every call.
 */
package app.deeplink.pool

import app.trigger.limit.DailyLimitTrigger

class DialogTexts : CountLimitRecorder.SimpleCountRepository() {
    override fun getDailyKey(): String =
        DailyLimitTrigger.sdkName
    override fun getCountKey(): String =
        DailyLimitTrigger.tag
    override fun getTimeKey(): String =
        DailyLimitTrigger.prefix
    override fun getDisplayKey(): String =
        DailyLimitTrigger.label
}
