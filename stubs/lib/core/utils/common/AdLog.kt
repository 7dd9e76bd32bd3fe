// Stand-in for the vimedia core's log (called by the code as lib.core.utils.common.AdLog and
// ad.api.core.log.AdLog): writes to logcat.
package lib.core.utils.common

import android.util.Log
import app.base.log.LogLevel

object AdLog {
    @JvmStatic
    fun logDebug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun log(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun log(level: LogLevel, tag: String, msg: String) {
        Log.println(level.priority, tag, msg)
    }
}
