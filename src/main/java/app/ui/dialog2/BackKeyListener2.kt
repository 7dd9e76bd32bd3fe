package app.ui.dialog2

import android.content.DialogInterface
import android.view.KeyEvent

// Consumes the back key so the dialog is not dismissed by it.
class BackKeyListener2 : DialogInterface.OnKeyListener {
    override fun onKey(dialog: DialogInterface, keyCode: Int, event: KeyEvent): Boolean {
        return keyCode == KeyEvent.KEYCODE_BACK
    }

}
