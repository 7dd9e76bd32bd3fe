/*
 * Counts down on a label, then re-enables it with a new background once finished.
 */
package app.countdown.dialog

import android.ngctsxjt.jbfctseasy.R

class ResendCountdownLambda(
  val dialog: GoldRewardDialog,
  val total: Long,
) : (Long) -> Unit {

  override fun invoke(l: Long) {
    dialog.binding.textView.text = "${total - l - 1}"
    // With total 3, ticks 0 and 1 show 2 and 1, and tick 2 finishes.
    if (l == total - 1) {
      dialog.binding.textView.isEnabled = true
      dialog.binding.textView.text = ""
      dialog.binding.textView.setBackgroundResource(R.drawable.pg3)
    }
  }
}
