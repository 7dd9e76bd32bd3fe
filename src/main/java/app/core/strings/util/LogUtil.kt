package app.core.strings.util

import support.strings.StringDecoder

/** String-building helpers of the log and key texts. */
object LogUtil {

    /** [first] followed by [second]. */
    @JvmStatic
    fun concat(first: String, second: String): String = first + second

    /** Appends the decoded text to [builder] and returns the whole text. */
    @JvmStatic
    fun decodeAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(StringDecoder.decode(bytes, key)).toString()
}
