/*
 * Builds one-entry parameter maps under a fixed decoded key. Its initializer decodes seven values
 * and keeps none of them.
 */
package app.config.model

import app.util.text.TextDecoder
import support.strings.StringDecoder

object ConfigParams {
    /**
     * Returns a mutable map, typed as read-only, that holds only value under that key.
     */
    fun singletonParams(value: String): Map<String, String> {
        return mutableMapOf(
            StringDecoder.decode(byteArrayOf(), 170) to value,
        )
    }

    val defaultValue = 0

    init {
        TextDecoder.decode(byteArrayOf(), 115)
        TextDecoder.decode(byteArrayOf(), 170)
        TextDecoder.decode(byteArrayOf(), 184)
        TextDecoder.decode(byteArrayOf(), 189)
        StringDecoder.decode(byteArrayOf(), 142)
        StringDecoder.decode(byteArrayOf(), 111)
        StringDecoder.decode(byteArrayOf(), 234)
    }
}
