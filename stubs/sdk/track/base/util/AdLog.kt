// Stand-in for the vimedia track SDK's log (sdk.track.base.util.AdLog): logcat, and URL-encoding of a value.
package sdk.track.base.util

import android.util.Log
import java.net.URLEncoder

object AdLog {
    @JvmStatic
    fun debug(tag: String, msg: String) {
        Log.d(tag, msg)
    }

    @JvmStatic
    fun error(tag: String, msg: String) {
        Log.e(tag, msg)
    }

    @JvmStatic
    fun encode(value: String): String = URLEncoder.encode(value, "UTF-8")
}
