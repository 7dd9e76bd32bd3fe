package app.strings

import support.strings.StringDecoder

/** Hidden-string decoder under the name its callers import; hands over to the core decoder. */
object ConfigDecoder {
    fun decode(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)
}
