/*
 * Turns a fragment result callback into a suspended coroutine's result. It logs an event under the
 * host's source tag, then resumes the waiting continuation with the boolean.
 */
package app.delay

import androidx.fragment.app.Fragment
import app.media.model.BindCallback
import app.util.text.codec.bytes.ByteStringDecoder
import app.util.logEvent
import support.strings.StringDecoder
import kotlin.coroutines.Continuation

class PopupResumeCallback<T, O>(
    val host: PopupHost,
    val continuation: Continuation<Boolean>,
) : BindCallback<Any?, Any> {
    override fun onResult(o: Any?, value: Any) {
        val fragment = o as Fragment?
        val result = value as Boolean
        logEvent(
            host.fragment.viewModel.state.sourceTag,
            mapOf(StringDecoder.decode(byteArrayOf(), 47) to ByteStringDecoder.decode(byteArrayOf(), 1)),
        )
        // A continuation can be resumed only once, so each instance must fire at most once.
        continuation.resumeWith(Result.success(result))
    }
}
