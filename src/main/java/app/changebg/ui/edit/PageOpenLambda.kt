/*
 * Click handler that branches on the app variant reported by AppBootstrap. One variant gets a
 * logged event and a ShareDialogFragment on the host's fragment manager, and every other variant
 * only gets a toast. The variant is logged before the branch.
 */
package app.changebg.ui.edit

import android.view.View
import app.bootstrap.AppBootstrap
import app.bootstrap.EventDispatcher
import app.gallery.dialog.handler.ShareDialogFragment
import app.camera.image.MmkvHolder
import app.splash.anim.ToastUtils
import app.util.text.codec.bytes.ByteStringDecoder
import support.strings.StringDecoder
import app.background.edit.BackgroundEditActivity

class PageOpenLambda(private val host: BackgroundEditActivity) : (View) -> Unit {
    override fun invoke(p1: View) {
        val bootstrap = AppBootstrap.instance
        MmkvHolder.logger().log(ByteStringDecoder.decode(byteArrayOf(), 228) + bootstrap.variant())
        // variant() is read again here rather than reused from the log line; any non-matching
        // value falls to the toast.
        when (bootstrap.variant()) {
            ByteStringDecoder.decode(byteArrayOf(), 64) -> {
                EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 71))
                ShareDialogFragment().show(host.supportFragmentManager, StringDecoder.decode(byteArrayOf(), 82))
            }
            else -> {
                ToastUtils.showToast(StringDecoder.decode(byteArrayOf(), 146))
            }
        }
    }
}
