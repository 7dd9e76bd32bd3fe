package app.config.model

import app.support.text.codec.strings.TextDecoder
import codec.strings.StringDecoder

object Markers {
    init {
        TextDecoder.decode(byteArrayOf(), 57)
        StringDecoder.decode(byteArrayOf(), 68)
    }
}
