package app.feedback.ui

import android.content.DialogInterface

/**
 * Empty click listener for a dialog button.
 */
object NoOpClickListener : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        // no-op
    }
}
