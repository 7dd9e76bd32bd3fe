package app.face.core.camera.ui.callback

import android.content.DialogInterface

/** Runs [action] when the user confirms the dialog. */
class ConfirmCallback(private val action: () -> Unit) : (Int) -> Unit {
    override fun invoke(which: Int) {
        if (which == DialogInterface.BUTTON_POSITIVE) action()
    }
}
