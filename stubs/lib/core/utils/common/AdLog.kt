// Stand-in for the vimedia core's log (called by the code as lib.core.utils.common.AdLog and
// ad.api.core.log.AdLog): writes to logcat.
package lib.core.utils.common

import android.content.Context
import android.util.Log
import android.util.TypedValue
import android.view.View
import android.view.ViewGroup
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

    @JvmStatic
    fun logInfo(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun logVerbose(tag: String, msg: String) {
        Log.v(tag, msg)
    }

    @JvmStatic
    fun info(tag: String, msg: String) {
        Log.i(tag, msg)
    }

    @JvmStatic
    fun error(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    /** [dp] in pixels. */
    @JvmStatic
    fun dp(context: Context, dp: Float): Int =
        TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, context.resources.displayMetrics).toInt()

    /** Takes [view] out of its parent. */
    @JvmStatic
    fun closeView(view: View?) {
        (view?.parent as? ViewGroup)?.removeView(view)
    }
}
