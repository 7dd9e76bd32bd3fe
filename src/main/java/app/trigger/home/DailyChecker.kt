package app.trigger.home

import app.deeplink.pool.CountLimitRecorder

/** The home pop-up's show count: checked and counted when shown, or only counted. */
class DailyChecker(private val recorder: CountLimitRecorder) {

    suspend fun checkAndRecord(isActivityResume: Boolean): Boolean = recorder.checkDisplayThisTime(isActivityResume)

    suspend fun recordOnly(isActivityResume: Boolean) = recorder.incDailyShowCount(isActivityResume)
}
