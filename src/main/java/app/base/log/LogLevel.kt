/*
 * Gives each level its android.util.Log priority number, which LogFactory compares against INFO to
 * filter lines.
 */
package app.base.log

import android.util.Log

/** Log levels with their [android.util.Log] priorities. */
enum class LogLevel(val priority: Int) {
    VERBOSE(Log.VERBOSE),
    DEBUG(Log.DEBUG),
    INFO(Log.INFO),
    WARN(Log.WARN),
    ERROR(Log.ERROR);

    fun log(tag: String, message: String) = LogFactory.log(this, tag, message)
}
