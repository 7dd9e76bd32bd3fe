/*
 * Click handler that logs an event and then opens the host's edit dialog with two strings as its
 * arguments.
 */
package app.changebg.ui.edit

import android.view.View
import app.background.edit.BackgroundEditActivity
import app.bootstrap.EventDispatcher

class ShowDialogAction(val host: BackgroundEditActivity) : (View) -> Unit {
    override fun invoke(view: View) {
        EventDispatcher.log(o000OO0O.oOOoOOOo.oOo00OoO_2.oOOooOo0(byteArrayOf(), 79))
        // Both strings are read through the host, so they follow its current resources.
        val string = host.getString(android.changebg.app.R.string.trx)
        val string1 = host.getString(android.changebg.app.R.string.ycw)
        host.showEditDialog(string, string1)
    }
}
