package app.base.core.codec.bytes

import support.strings.StringDecoder

/** Decodes hidden bytes in place, through [StringDecoder]. */
object BytesDecoder {
    @JvmStatic
    fun decodeInPlace(bytes: ByteArray, key: Int) {
        val decoded = StringDecoder.decode(bytes, key).toByteArray(Charsets.UTF_8)
        decoded.copyInto(bytes, 0, 0, minOf(decoded.size, bytes.size))
    }
}
