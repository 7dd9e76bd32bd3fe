/*
 * Joins hidden-string decoding from DecodedAppender with span marking on a SpannableString. Every
 * decode method reaches DecodedAppender, two of them through buildDecoded, and each span method
 * ends in one setSpan call.
 */
package app.util.text.span

import android.text.SpannableString
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import app.common.builder.append.DecodedAppender

/** Builds texts from hidden strings (through [DecodedAppender]) and marks parts of them with spans. */
object SpanHelper {

    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): StringBuilder =
        DecodedAppender.appendDecoded(bytes, key, builder, value)

    @JvmStatic
    fun buildDecoded(bytes: ByteArray, key: Int, builder: StringBuilder): String =
        DecodedAppender.appendDecodedAndBuild(bytes, key, builder)

    /**
     * start and end are character offsets with end exclusive; values outside the text make setSpan
     * throw IndexOutOfBoundsException. flags are Spanned flags such as SPAN_EXCLUSIVE_EXCLUSIVE.
     */
    @JvmStatic
    fun setColorSpan(color: Int, text: SpannableString, start: Int, end: Int, flags: Int) =
        text.setSpan(ForegroundColorSpan(color), start, end, flags)

    @JvmStatic
    fun setStyleSpan(style: Int, text: SpannableString, start: Int, end: Int, flags: Int) =
        text.setSpan(StyleSpan(style), start, end, flags)

    /**
     * Gives the same result as buildDecoded under another name.
     */
    @JvmStatic
    fun toDecodedString(bytes: ByteArray, key: Int, builder: StringBuilder): String = buildDecoded(bytes, key, builder)

    @JvmStatic
    fun appendDecodedAndBuild(bytes: ByteArray, key: Int, builder: StringBuilder): String = buildDecoded(bytes, key, builder)

    /**
     * Both this and applyColorSpan come down to setColorSpan.
     */
    @JvmStatic
    fun setForegroundSpan(color: Int, text: SpannableString, start: Int, end: Int, flags: Int) =
        setColorSpan(color, text, start, end, flags)

    @JvmStatic
    fun applyColorSpan(color: Int, text: SpannableString, start: Int, end: Int, flags: Int) =
        setColorSpan(color, text, start, end, flags)
}
