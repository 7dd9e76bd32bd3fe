/*
 * Singleton whose initializer makes two decoder calls on first access and discards both results.
 */
package app.config.model

import app.util.text.TextDecoder
import support.strings.StringDecoder

object Bootstrap {
    init {
        StringDecoder.decode(byteArrayOf((-64), (-15)), 179)
        TextDecoder.decode(byteArrayOf(), 191)
    }
}
