/*
 * A ViewModel that turns plain text into a SpannableStringBuilder with up to two clickable
 * phrases; tapping either one logs an event and sends an app-info report.
 */
package app.ui.text.spans

import android.text.Spannable
import android.text.SpannableStringBuilder
import app.bootstrap.EventDispatcher
import androidx.lifecycle.ViewModel
import app.security.text.codec.impl.decodeText
import app.crashreport.reportAppInfo
import app.crashreport.reportAppInfoDetail
import androidx.lifecycle.MutableLiveData
import support.strings.StringDecoder

class ProgressDialogFragment : ViewModel() {

    val agreementEvents: MutableLiveData<CharSequence> = MutableLiveData()
    val policyEvents: MutableLiveData<CharSequence> = MutableLiveData()

    // Makes the two link phrases inside the source text clickable.
    fun linkify(
        source: CharSequence
    ): SpannableStringBuilder {
        // The source is copied into a new builder, so the caller's text is not modified; both
        // applySpan calls search this same copy.
        return SpannableStringBuilder(source).apply {
            applySpan(StringDecoder.decode(byteArrayOf(), 87)) {
                EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 49))
                reportAppInfo()
            }
            applySpan(StringDecoder.decode(byteArrayOf(), 157)) {
                EventDispatcher.log(
                    decodeText(byteArrayOf(), 73)
                )
                reportAppInfoDetail()
            }
        }
    }

    fun SpannableStringBuilder.applySpan(
        clickText: String,
        action: () -> Unit
    ) {
        // Only the first match gets a span, and if the phrase is missing the text is left as it
        // is; a 5-character phrase found at index 10 is spanned over 10 to 15, and exclusive flags
        // keep text typed at either edge outside it.
        val index = indexOf(clickText)
        if (index != -1) {
            val span = ActionClickSpan(action)
            setSpan(span, index, index + clickText.length, Spannable.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
    }
}
