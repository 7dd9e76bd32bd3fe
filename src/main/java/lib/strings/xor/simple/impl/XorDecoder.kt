package lib.strings.xor.simple.impl

import support.strings.StringDecoder

/** The hidden-string decoder under the name these callers use; see [StringDecoder]. */
object XorDecoder {
    fun decode(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
}
