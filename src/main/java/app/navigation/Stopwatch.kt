/*
 * Measures elapsed realtime from a start mark, with 0 meaning not started; checkAndRestart uses
 * elapsed to let work through at most once per limit.
 */
package app.navigation

import android.os.SystemClock
import kotlin.math.abs

class Stopwatch {
    @JvmField
    var startTime: Long = 0

    fun restart(): Long {
        startTime = SystemClock.elapsedRealtime()
        return startTime
    }

    /** 尚未开始计时时返回 -1。 */
    fun elapsed(): Long {
        if (startTime == 0L) return -1
        val now = SystemClock.elapsedRealtime()
        return abs(startTime - now)
    }

    /** 未开始计时或已超过 [limit] 时重新计时并返回已过时间，否则返回 -1。 */
    fun checkAndRestart(limit: Long): Long {
        val elapsed = elapsed()
        if (elapsed == -1L || elapsed > limit) {
            restart()
            // On the first call elapsed is -1, so this returns 0; with limit 500 and elapsed 700
            // it restarts and returns 700.
            return maxOf(elapsed, 0)
        }
        return -1
    }
}
