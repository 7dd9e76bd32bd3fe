package oOOOOo0.o000000.OOOO.oo0oOo0

import support.strings.StringDecoder

/**
 * Hidden-string decoder that appends the decoded text to a builder and returns the whole text.
 */
object oo0oOo0 {

    @JvmStatic
    fun oo0oOo0(bytes: ByteArray, key: Int): String = StringDecoder.decode(bytes, key)

    /** A builder that starts with [value]. */
    @JvmStatic
    fun oOo0oO0o(value: Any?): StringBuilder = StringBuilder().append(value)

    @JvmStatic
    fun oO000oOo(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        builder.append(StringDecoder.decode(bytes, key)).toString()

    @JvmStatic
    fun oOOOoo00(bytes: ByteArray, key: Int, builder: StringBuilder): String = oO000oOo(bytes, key, builder)

    @JvmStatic
    fun o000o0o(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        builder.append(StringDecoder.decode(bytes, key)).append(value)

    @JvmStatic
    fun o000o00O(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder = o000o0o(bytes, key, builder, value)

    @JvmStatic
    fun oooooO0O(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder = o000o0o(bytes, key, builder, value)

    /** Decodes its text (unused) and sets [view]'s visibility. */
    @JvmStatic
    fun oOOo0O0(bytes: ByteArray, key: Int, view: android.view.View, visibility: Int) {
        StringDecoder.decode(bytes, key)
        view.visibility = visibility
    }
}
