package com.frame.core.text.codec

import support.strings.StringDecoder

/** Hidden-string decoder under this name: delegates to [StringDecoder]. */
object ByteDecoder {
    fun decode(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
}
