/*
 * Click handler that ignores its view and broadcasts an intent carrying a decoded action through
 * LocalBroadcastManager, so only receivers registered in this process get it.
 */
package app.gallery.ui

import android.content.Intent
import android.view.View
import app.base.di.AppComponentHolder
import app.constants.ConstantsLoader
import app.util.text.codec.bytes.ByteStringDecoder
import androidx.localbroadcastmanager.content.LocalBroadcastManager

object LaunchIntentOnClick : Function1<View, Unit> {
    override fun invoke(p1: View) {
        // Touching ConstantsLoader forces its object initialization before the component is read.
        ConstantsLoader
        val component = AppComponentHolder.baseAppComponent
        // Sends the decoded action as an intent through the component's context
        LocalBroadcastManager.getInstance(component.context())
            .sendBroadcast(Intent(ByteStringDecoder.decode(byteArrayOf(), 156)))
    }
}
