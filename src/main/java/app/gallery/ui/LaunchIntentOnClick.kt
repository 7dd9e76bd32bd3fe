package app.gallery.ui

import android.content.Intent
import android.view.View
import app.base.di.AppComponentHolder
import app.constants.ConstantsLoader
import app.util.text.codec.bytes.ByteStringDecoder

object LaunchIntentOnClick : Function1<View, Unit> {
    override fun invoke(p1: View) {
        ConstantsLoader
        val component = AppComponentHolder.baseAppComponent
        // Sends the decoded action as an intent through the component's context
        o000OO0O.oO00OoOO.oo0oOo0.oo0oOo0.oo0oOo0(component.context())
            .ooO00oo(Intent(ByteStringDecoder.decode(byteArrayOf(), 156)))
    }
}
