package app.security.text.codec.impl

import support.strings.StringDecoder

/** The hidden-string decoder under the name these callers use; see [StringDecoder]. */
object StringDecryptor {

    @JvmStatic
    fun decrypt(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
}
