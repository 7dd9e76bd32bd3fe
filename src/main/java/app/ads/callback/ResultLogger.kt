package app.ads.callback

import app.media.model.DialogCallback
import app.ads.core.sdk.log.logEvent
import app.ads.core.sdk.manager.LogHelper
import app.strings.cipher.StringCipher
import support.strings.StringDecoder

object ResultLogger : DialogCallback {
    override fun accept(o: Any?) {
        val success = o as Boolean?
        LogHelper.logEvent(
            StringDecoder.decode(byteArrayOf(), 144),
            "${StringCipher.decode(byteArrayOf(), 204)}$success"
        )
    }
}
