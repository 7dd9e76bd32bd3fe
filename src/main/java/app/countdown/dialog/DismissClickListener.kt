/*
 * Click listener that records result -2 on the given GoldRewardDialog and then dismisses it,
 * allowing state loss.
 */
package app.countdown.dialog

import android.view.View

class DismissClickListener(private val dialog: GoldRewardDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.setResult(-2)
        dialog.dismissAllowingStateLoss()
    }
}
