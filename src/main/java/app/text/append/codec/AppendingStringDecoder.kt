package app.text.append.codec

import support.strings.StringDecoder

/** Appends a hidden string, decoded by [StringDecoder], and returns the text built. */
object AppendingStringDecoder {

    @JvmStatic
    fun decodeAppending(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(StringDecoder.decode(bytes, key)).toString()
}
