/*
 * Also handles a GoldRewardFragment: it sets BUTTON_NEGATIVE, then dismisses with
 * dismissAllowingStateLoss.
 */
package app.countdown.dialog

import android.content.DialogInterface
import android.view.View

class SecondPromptDismissClickListener(val dialog: GoldRewardFragment) : View.OnClickListener {

    override fun onClick(v: View?) {
        dialog.setResult(DialogInterface.BUTTON_NEGATIVE)
        dialog.dismissAllowingStateLoss()
    }
}
