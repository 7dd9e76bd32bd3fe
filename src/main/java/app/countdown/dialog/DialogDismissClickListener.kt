/*
 * On close click, sets BUTTON_NEGATIVE on the CountdownDialogFragment before dismissing it with
 * dismissAllowingStateLoss.
 */
package app.countdown.dialog

import android.content.DialogInterface
import android.view.View

class DialogDismissClickListener(val dialog: CountdownDialogFragment) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.setResult(DialogInterface.BUTTON_NEGATIVE)
        dialog.dismissAllowingStateLoss()
    }
}
