/*
 * Two StringDecoder helpers. One appends the decoded text and a value and returns the builder for
 * chaining. The other appends the decoded text and returns the builder's whole content as a
 * String.
 */
package app.common.builder.append

import support.strings.StringDecoder

/** Appends hidden strings, decoded by [StringDecoder], to a builder. */
object DecodedAppender {

    /**
     * A null value is appended as "null" by StringBuilder.append(Object).
     */
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(StringDecoder.decode(bytes, key)).append(value)

    @JvmStatic
    fun appendDecodedAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(StringDecoder.decode(bytes, key)).toString()
}
