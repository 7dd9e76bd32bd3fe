package app.delay

import androidx.fragment.app.Fragment
import app.media.model.BindCallback
import app.util.text.codec.bytes.ByteStringDecoder
import app.util.logEvent
import support.strings.StringDecoder
import o0OO0oO.oo0oOo0.oo0oOo0.o000000.oo0oOo0
import oo0oo0OO.oo0OooOo.ooO0Oooo

class PopupResumeCallback<T, O>(
    val host: PopupHost,
    val continuation: ooO0Oooo<Boolean>,
) : BindCallback {
    override fun bind(o: Any?, value: Any) {
        val fragment = o as Fragment?
        val result = value as Boolean
        logEvent(
            host.fragment.viewModel.state.sourceTag,
            oo0oOo0.oOO0(StringDecoder.decode(byteArrayOf(), 47) to ByteStringDecoder.decode(byteArrayOf(), 1)),
        )
        continuation.resumeWith(Result.success(result))
    }
}
