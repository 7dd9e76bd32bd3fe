package app.codec.builder.helper

import support.strings.StringDecoder

/** Builds text with hidden strings, decoded by [StringDecoder]. */
object ByteDecoderHelper {

    @JvmStatic
    fun newBuilder(start: String): StringBuilder = StringBuilder(start)

    @JvmStatic
    fun appendAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(StringDecoder.decode(bytes, key)).toString()

    @JvmStatic
    fun appendAndFinish(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(StringDecoder.decode(bytes, key)).toString()
}
