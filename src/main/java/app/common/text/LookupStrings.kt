/*
 * Five names for one call: each passes bytes and key straight to StringDecoder.decode and returns
 * its result unchanged.
 */
package app.common.text

import support.strings.StringDecoder

/** The hidden-string decoder under the name these callers use; see [StringDecoder]. */
object LookupStrings {

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)

    @JvmStatic
    fun get(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)

    fun decodeBytes(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)

    @JvmStatic
    fun lookup(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)

    @JvmStatic
    fun decrypt(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
}
