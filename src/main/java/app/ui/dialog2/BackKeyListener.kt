package app.ui.dialog2

import android.content.DialogInterface
import android.view.KeyEvent

/** Consumes the back key so it does not dismiss the dialog. */
class BackKeyListener : DialogInterface.OnKeyListener {

    override fun onKey(
        dialogInterface: DialogInterface?,
        keyCode: Int,
        keyEvent: KeyEvent?
    ): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }
}
