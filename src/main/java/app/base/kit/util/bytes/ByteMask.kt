package app.base.kit.util.bytes

import support.strings.StringDecoder

/** Hidden-string helper: hands the bytes to the core decoder, leaves them as they are. */
object ByteMask {
    fun unmask(bytes: ByteArray, key: Int) {
        StringDecoder.decode(bytes, key)
    }
}
