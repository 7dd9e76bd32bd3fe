// Stand-in for the vimedia core's log helper (lib.support.log.util.LogUtil): writes to logcat.
package lib.support.log.util

import android.util.Log

object LogUtil {
    @JvmStatic
    fun logError(prefix: String, msg: String?, tag: String) {
        Log.e(tag, prefix + msg)
    }

    @JvmStatic
    fun startBuilder(start: String): StringBuilder = StringBuilder(start)
}
