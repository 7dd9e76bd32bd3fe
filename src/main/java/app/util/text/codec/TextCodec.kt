package app.util.text.codec

import support.strings.StringDecoder

/** The hidden-string decoder under the name these callers use; see [StringDecoder]. */
object TextCodec {

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
}
