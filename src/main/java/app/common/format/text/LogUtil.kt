package app.common.format.text

import support.strings.StringDecoder

/** String-building helper of the grid texts. */
object LogUtil {

    /** Appends the decoded text to [builder] and returns the whole text. */
    @JvmStatic
    fun decode(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(StringDecoder.decode(bytes, key)).toString()
}
