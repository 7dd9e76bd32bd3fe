/*
 * Click handler whose effect depends on the panel's visibility: when it is visible, it logs an
 * event and closes the activity, and when it is invisible, it logs and opens the edit dialog.
 */
package app.changebg.ui.edit

import android.view.View
import app.background.edit.BackgroundEditActivity
import app.bootstrap.EventDispatcher

class VisibilityToggleClick(val host: BackgroundEditActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        val panel = host.binding.panel
        if (panel.visibility == View.VISIBLE) {
            EventDispatcher.log(o000OO0O.oOOoOOOo.oOo00OoO_2.oOOooOo0(byteArrayOf(), 112))
            host.finish()
        } else {
            val panel1 = host.binding.panel
            // A GONE panel matches neither branch, so the click then does nothing.
            if (panel1.visibility == View.INVISIBLE) {
                EventDispatcher.log(support.strings.StringDecoder.decode(byteArrayOf(), 153))
                val string = host.getString(android.changebg.app.R.string.trx)
                val string1 = host.getString(android.changebg.app.R.string.ycw)
                host.showEditDialog(string, string1)
            }
        }
    }
}
