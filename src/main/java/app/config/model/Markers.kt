/*
 * Singleton whose initializer decodes two values and discards them.
 */
package app.config.model

import app.util.text.TextDecoder
import support.strings.StringDecoder

object Markers {
    init {
        TextDecoder.decode(byteArrayOf(), 57)
        StringDecoder.decode(byteArrayOf(), 68)
    }
}
