package app.base.cipher

import support.strings.StringDecoder

/** Decoder of hidden strings under the name its callers use; see [StringDecoder]. */
object ByteCipher {

    fun decode(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
}
