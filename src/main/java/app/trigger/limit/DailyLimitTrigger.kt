package app.trigger.limit

/** The store keys of the daily-limited dialog trigger: the day, the shown count, the last time and the display count. */
object DailyLimitTrigger {
    @JvmField
    val sdkName: String = "daily_limit_day"

    @JvmField
    val tag: String = "daily_limit_count"

    @JvmField
    val prefix: String = "daily_limit_time"

    @JvmField
    val label: String = "daily_limit_display"
}
