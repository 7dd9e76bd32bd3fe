/*
 * Reports whether the keyguard is locked, and returns false when the looked-up service is missing
 * or is not a KeyguardManager.
 */
package app.crashreport

import android.app.KeyguardManager
import android.content.Context
import support.strings.StringDecoder

object KeyguardHelper {
    /**
     * 检查屏幕是否被锁屏
     *
     * @param context 上下文
     * @return 是否被锁屏
     */
    fun isKeyguardLocked(context: Context): Boolean {
        val keyguardManager =
            context.getSystemService(StringDecoder.decode(byteArrayOf(), 156)) as? KeyguardManager
        return keyguardManager?.isKeyguardLocked ?: false
    }
}
