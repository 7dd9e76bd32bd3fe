// Stand-in for the vimedia core's log (called by the code as lib.core.utils.common.AdLog): writes to logcat.
package lib.core.utils.common

import android.util.Log

object AdLog {
    @JvmStatic
    fun logDebug(tag: String, msg: String) {
        Log.d(tag, msg)
    }
}
