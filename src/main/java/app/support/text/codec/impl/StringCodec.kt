package app.support.text.codec.impl

import support.strings.StringDecoder

/** The hidden-string decoder under the name these callers use; see [StringDecoder]. */
object StringCodec {

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)

    fun decode(bytes: ByteArray, key: Int, out: ByteArray, charset: java.nio.charset.Charset): String =
        StringDecoder.decode(bytes, key)

    fun decode(bytes: ByteArray): String = StringDecoder.decode(bytes, 0)
}
