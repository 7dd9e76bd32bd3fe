// Stand-in for the vimedia track SDK's log helper (sdk.common.util.ByteDecoderHelper.LogUtil): logcat.
package sdk.common.util

object ByteDecoderHelper {
    object LogUtil {
        @JvmStatic
        fun builder(start: String): StringBuilder = StringBuilder(start)

        @JvmStatic
        fun log(prefix: String, msg: String?, tag: String) {
            android.util.Log.d(tag, prefix + msg)
        }
    }
}
