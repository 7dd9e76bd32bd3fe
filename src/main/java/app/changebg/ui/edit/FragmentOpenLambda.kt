/*
 * Click handler that logs two events and then shows a dialog through DialogHelper on the host
 * activity's fragment manager, with a callback built from this handler.
 */
package app.changebg.ui.edit

import android.view.View
import app.bootstrap.EventDispatcher
import app.util.text.codec.bytes.ByteStringDecoder
import ad.dialog.DialogHelper
import app.background.edit.BackgroundEditActivity

class FragmentOpenLambda(private val host: BackgroundEditActivity) : (View) -> Unit {
    /**
     * Public accessor for the host activity, reachable by anything holding this handler, such as
     * the callback built in invoke.
     */
    val activity get() = host

    override fun invoke(v: View) {
        EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 111))
        EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 148))
        val tag = ByteStringDecoder.decode(byteArrayOf(), 94)
        val callback = DialogResultCallback(this)
        DialogHelper.showDialog(tag, host.supportFragmentManager, callback = CallbackHolder(callback))
    }
}
