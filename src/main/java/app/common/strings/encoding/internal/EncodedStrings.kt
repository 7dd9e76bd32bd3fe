package app.common.strings.encoding.internal

import support.strings.StringDecoder

/**
 * Hidden-string decoder under the name its callers use; decodes through [StringDecoder].
 */
object EncodedStrings {

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
}
