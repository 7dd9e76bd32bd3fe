package app.common.text.codec.strings

import support.strings.StringDecoder

/** Hidden-string decoder under this name: delegates to [StringDecoder]. */
object ByteStringSource {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
}
