package app.core.strings.util

import support.strings.StringDecoder

/** String-building helpers of the log and key texts. */
object LogUtil {

    /** [first] followed by [second]. */
    @JvmStatic
    fun concat(first: String, second: String): String = first + second

    @JvmStatic
    fun appendAndClose(builder: StringBuilder, text: String, end: Char): String = builder.append(text).append(end).toString()

    /** Appends the decoded text to [builder] and returns the whole text. */
    @JvmStatic
    fun decodeAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(StringDecoder.decode(bytes, key)).toString()

    /** Appends the decoded label and [value] to [builder]. */
    @JvmStatic
    fun appendWithLabel(bytes: ByteArray, key: Int, builder: StringBuilder, value: String): StringBuilder =
        builder.append(StringDecoder.decode(bytes, key)).append(value)

    /** Appends the decoded text and [value] to [builder] and returns the whole text. */
    @JvmStatic
    fun appendAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder, value: String): String =
        builder.append(StringDecoder.decode(bytes, key)).append(value).toString()

    /** Appends the decoded text and [value] to [builder]. */
    @JvmStatic
    fun appendWithValue(bytes: ByteArray, key: Int, builder: StringBuilder, value: String): StringBuilder =
        builder.append(StringDecoder.decode(bytes, key)).append(value)
}
