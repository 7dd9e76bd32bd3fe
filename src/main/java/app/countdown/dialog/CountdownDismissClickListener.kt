/*
 * On click, records BUTTON_NEGATIVE as the GoldRewardDialog's result, then dismisses it even after
 * state is saved.
 */
package app.countdown.dialog

import android.content.DialogInterface
import android.view.View

class CountdownDismissClickListener(val dialog: GoldRewardDialog) : View.OnClickListener {

    override fun onClick(v: View) {
        dialog.setResult(DialogInterface.BUTTON_NEGATIVE)
        dialog.dismissAllowingStateLoss()
    }
}
