package cipher.text

import support.strings.StringDecoder

/** Hidden-string decoder under the name the hot news loader calls; see [StringDecoder]. */
object TextDecrypter {
    @JvmStatic
    fun decrypt(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
}
