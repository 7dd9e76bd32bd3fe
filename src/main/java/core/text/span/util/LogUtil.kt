package core.text.span.util

import android.text.SpannableString
import app.util.text.span.SpanHelper

/** Text helpers: appends a hidden string and a value, colours part of a text. */
object LogUtil {

    @JvmStatic
    fun appendDecoded(bytes: ByteArray, key: Int, builder: StringBuilder, value: Any?): String =
        SpanHelper.appendDecoded(bytes, key, builder, value).toString()

    @JvmStatic
    fun setColorSpan(color: Int, text: SpannableString, start: Int, end: Int, flags: Int) =
        SpanHelper.setColorSpan(color, text, start, end, flags)
}
