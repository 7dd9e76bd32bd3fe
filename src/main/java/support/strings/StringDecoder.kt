package support.strings

/**
 * Decoder of the app's hidden strings. The encoded bytes were removed from this copy of the code, so
 * nothing is decoded: the bytes come back as they stand, as text, whatever the key.
 */
object StringDecoder {

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = String(bytes)

    @JvmStatic
    fun decodeString(bytes: ByteArray, key: Int): String = decode(bytes, key)

    @JvmStatic
    fun getAgencyCode(bytes: ByteArray, key: Int): String = decode(bytes, key)
}
