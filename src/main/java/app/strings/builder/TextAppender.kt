package app.strings.builder

import support.strings.StringDecoder

/** Appends a hidden string and a value to a builder. */
object TextAppender {
    fun append(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(StringDecoder.decode(bytes, key)).append(value)
}
