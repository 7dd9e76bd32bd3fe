/*
 * Appends text, decoded by StringDecoder.decode from bytes and a key, to a caller's StringBuilder,
 * optionally followed by a value. It returns either the builder or its full content. Nearly every
 * method forwards to one of two cores. appendAndBuild appends the decoded text and returns
 * toString(). The four-argument appendDecoded appends the decoded text and then the value, and
 * returns the builder. The builder is changed in place, so two calls on the same builder append
 * twice. readNextString stands apart: it checks a value and reads from a Parcel.
 */
package app.codec.builder.helper

import support.strings.StringDecoder

/** Builds text with hidden strings, decoded by [StringDecoder]. */
object ByteDecoderHelper {

    /**
     * Starts a builder that already holds start; builderOf does the same.
     */
    @JvmStatic
    fun newBuilder(start: String): StringBuilder = StringBuilder(start)

    @JvmStatic
    fun builderOf(start: String): StringBuilder = newBuilder(start)

    /**
     * Same as appendAndBuild.
     */
    @JvmStatic
    fun finish(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendAndBuild(bytes, key, builder)

    /**
     * The value goes through StringBuilder.append(Object), so null becomes the text "null" and 5
     * becomes "5". Returning the builder lets calls be chained.
     */
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(StringDecoder.decode(bytes, key)).append(value)

    /**
     * This three-argument overload returns the whole text as a String, not the builder.
     */
    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendAndBuild(bytes, key, builder)

    /**
     * Same as the four-argument appendDecoded but returns the builder's full content, which
     * includes anything it held before.
     */
    @JvmStatic
    fun decodeInto(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        appendDecoded(bytes, key, builder, value).toString()

    @JvmStatic
    fun decode(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendAndBuild(bytes, key, builder)
    fun appendAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(StringDecoder.decode(bytes, key)).toString()

    @JvmStatic
    fun appendDecodedAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendAndBuild(bytes, key, builder)

    @JvmStatic
    fun decodeToString(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendAndBuild(bytes, key, builder)

    fun decodeAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendAndBuild(bytes, key, builder)

    @JvmStatic
    fun decodeAndFinish(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendAndBuild(bytes, key, builder)

    @JvmStatic
    fun buildWithSuffix(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendAndBuild(bytes, key, builder)

    /**
     * Writes out appendAndBuild's body instead of calling it, with the same result.
     */
    @JvmStatic
    fun appendAndFinish(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(StringDecoder.decode(bytes, key)).toString()

    @JvmStatic
    fun appendDecrypted(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendAndBuild(bytes, key, builder)

    @JvmStatic
    fun appendDecodedTail(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendAndBuild(bytes, key, builder)

    @JvmStatic
    fun appendDecodedText(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendAndBuild(bytes, key, builder)

    // The same, under the names other callers use.
    @JvmStatic
    fun appendInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Int) = appendDecoded(bytes, key, builder, value)

    /**
     * Delegates to the value-taking appendDecoded, so a null value appends "null". The return type
     * is StringBuilder.
     */
    @JvmStatic
    fun appendString(bytes: ByteArray, key: Int, builder: StringBuilder, value: String?) = appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun appendDecodedInt(bytes: ByteArray, key: Int, builder: StringBuilder, value: Int) = appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun appendDecodedString(bytes: ByteArray, key: Int, builder: StringBuilder, value: String?) = appendDecoded(bytes, key, builder, value)

    /** Same as [appendAndBuild]. */
    @JvmStatic
    fun completeString(bytes: ByteArray, key: Int, builder: StringBuilder): String = appendAndBuild(bytes, key, builder)

    /** Reads the string after [previous] (which must have been read) from [parcel]. */
    @JvmStatic
    fun readNextString(bytes: ByteArray, key: Int, previous: String?, parcel: android.os.Parcel): String {
        // Throws IllegalStateException when previous is null. Its message is the decoded text,
        // decoded only in that case.
        checkNotNull(previous) { StringDecoder.decode(bytes, key) }
        // readString advances the parcel's read position. The !! throws NullPointerException if
        // the string read is null.
        return parcel.readString()!!
    }
}
