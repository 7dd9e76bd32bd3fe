/*
 * Holds one ad entry of name, type and value, where adId and adName just return value and name.
 */
package ad.status

import app.util.text.codec.bytes.ByteStringDecoder
import support.strings.StringDecoder

data class AdItem(
    val name: String,
    val type: String,
    val value: String
) {
    val adId get() = value
    val adName get() = name

    /**
     * Joins decoded label fragments with each field and closes with ')'.
     */
    override fun toString(): String {
        return ByteStringDecoder.decode(byteArrayOf(), 32) + name +
            ByteStringDecoder.decode(byteArrayOf(), 17) + type +
            StringDecoder.decode(byteArrayOf(), 16) + value + ')'
    }
}
