package com.text.builder.impl

import support.strings.StringDecoder

/** Builds log lines from a start and hidden-string parts (decoded by [StringDecoder]). */
object StringAppender {

    fun start(start: String, separator: Char): StringBuilder = StringBuilder().append(start).append(separator)

    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(StringDecoder.decode(bytes, key)).toString()
}
