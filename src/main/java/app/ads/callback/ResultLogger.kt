/*
 * Logs the Boolean result handed back by SDK initialization after a fixed message; a null result
 * is logged as "null".
 */
package app.ads.callback

import app.media.model.DialogCallback
import app.ads.common.logging.AppLogger as LogHelper
import app.strings.cipher.StringCipher
import support.strings.StringDecoder

object ResultLogger : DialogCallback<Any?> {
    override fun accept(o: Any?) {
        val success = o as Boolean?
        LogHelper.logEvent(
            StringDecoder.decode(byteArrayOf(), 144),
            "${StringCipher.decode(byteArrayOf(), 204)}$success"
        )
    }
}
