/*
 * Singleton whose initializer makes three decoder calls on first access and keeps none of the
 * results.
 */
package app.config.model

import app.util.text.TextDecoder
import support.strings.StringDecoder

object NovelConfig {
    init {
        StringDecoder.decode(byteArrayOf((-105), (-90)), 249)
        StringDecoder.decode(byteArrayOf(), 94)
        TextDecoder.decode(byteArrayOf(), 171)
    }
}
