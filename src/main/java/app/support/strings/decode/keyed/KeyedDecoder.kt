package app.support.strings.decode.keyed

import support.strings.StringDecoder

object KeyedDecoder {
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
}
