package app.config.model

import app.support.text.codec.strings.TextDecoder
import codec.strings.StringDecoder

object SettingsDefaults {
    init {
        StringDecoder.decode(byteArrayOf((-107)), 244)
        TextDecoder.decode(byteArrayOf(), 146)
        StringDecoder.decode(byteArrayOf((-103)), 250)
        TextDecoder.decode(byteArrayOf(), 22)
    }
}
