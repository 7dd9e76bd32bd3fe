/*
 * Consumes every back key event, whether down or up, by returning true, and returns false for all
 * other keys.
 */
package app.ui.dialog2

import android.content.DialogInterface
import android.view.KeyEvent

class BackKeyCancelFilter : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface?, keyCode: Int, event: KeyEvent?): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
