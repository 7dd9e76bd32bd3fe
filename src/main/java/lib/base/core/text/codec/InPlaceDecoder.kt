package lib.base.core.text.codec

import support.strings.StringDecoder

/** The hidden-string decoder that works on the array itself; see [StringDecoder] (decodes nothing). */
object InPlaceDecoder {
    fun decode(bytes: ByteArray, key: Int) {
        StringDecoder.decode(bytes, key)
    }

    fun decodeInPlace(bytes: ByteArray, key: Int) = decode(bytes, key)

    /** The next hidden string: nothing is left of it. */
    fun nextString(): String = StringDecoder.decode(byteArrayOf(), 0)
}
