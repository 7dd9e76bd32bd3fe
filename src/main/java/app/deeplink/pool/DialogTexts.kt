package app.deeplink.pool

import app.trigger.limit.DailyLimitTrigger

class DialogTexts : CountLimitRecorder.SimpleCountRepository() {
    override val dailyKey: String
        get() = DailyLimitTrigger.sdkName
    override val countKey: String
        get() = DailyLimitTrigger.tag
    override val timeKey: String
        get() = DailyLimitTrigger.prefix
    override val displayKey: String
        get() = DailyLimitTrigger.label
}
