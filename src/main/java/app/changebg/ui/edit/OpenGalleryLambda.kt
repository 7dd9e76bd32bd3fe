/*
 * Click handler that logs an event, then shows a gallery dialog on the activity's fragment manager
 * and subscribes to the stream that showForResult returns.
 */
package app.changebg.ui.edit

import android.view.View
import app.background.edit.BackgroundEditActivity
import app.bootstrap.EventDispatcher
import app.util.text.codec.bytes.ByteStringDecoder
import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment
import o000OO0O.oOOoOOOo.oOo00OoO_2

class OpenGalleryLambda(private val activity: BackgroundEditActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        EventDispatcher.log(oOo00OoO_2.oOOooOo0(byteArrayOf(), 100))
        val dialog = GalleryDialogFragment.Companion.newInstance(oOo00OoO_2.oOOooOo0(byteArrayOf(), 143))
        val fragmentManager = activity.supportFragmentManager
        // Each emitted value goes to IgnoreIntConsumer, and RxJava's stock error and completion
        // handlers take the other two callbacks.
        dialog.showForResult(fragmentManager, ByteStringDecoder.decode(byteArrayOf(), 195))
            .subscribe(IgnoreIntConsumer, io.reactivex.rxjava3.internal.functions.Functions.ON_ERROR_MISSING, io.reactivex.rxjava3.internal.functions.Functions.EMPTY_ACTION)
    }
}
