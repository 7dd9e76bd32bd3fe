package app.config.model

import app.support.text.codec.strings.TextDecoder
import codec.strings.StringDecoder

object Bootstrap {
    init {
        StringDecoder.decode(byteArrayOf((-64), (-15)), 179)
        TextDecoder.decode(byteArrayOf(), 191)
    }
}
