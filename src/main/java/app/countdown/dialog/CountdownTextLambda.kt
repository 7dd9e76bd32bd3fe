/*
 * Shows the remaining count on each tick, then clears it and reveals the overlay.
 */
package app.countdown.dialog

import android.view.View

class CountdownTextLambda(
  val dialog: TopDialogFragment,
  val total: Long,
) : (Long) -> Unit {

  override fun invoke(l: Long) {
    dialog.binding.textView.text = "${total - l - 1}"
    // With total 5, tick 4 is the last and shows 0 before clearing.
    if (l == total - 1) {
      dialog.binding.textView.text = ""
      dialog.binding.overlayView.visibility = View.VISIBLE
    }
  }
}
