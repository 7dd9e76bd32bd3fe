package core.util.string.builder

import support.strings.StringDecoder

/** Builds text with hidden strings, decoded by [StringDecoder]. */
object StringConcat {
    @JvmStatic
    fun concat(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        builder.append(StringDecoder.decode(bytes, key)).append(value).toString()

    @JvmStatic
    fun build(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(StringDecoder.decode(bytes, key)).toString()

    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = build(bytes, key, builder)

    /** The value as text with the suffix after it. */
    @JvmStatic
    fun concat(value: Any?, suffix: String): String = value.toString() + suffix
}
