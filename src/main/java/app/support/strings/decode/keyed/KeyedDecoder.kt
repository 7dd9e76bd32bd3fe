package app.support.strings.decode.keyed

import support.strings.StringDecoder

/** The hidden-string decoder under the name these callers use; see [StringDecoder]. */
object KeyedDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
}
