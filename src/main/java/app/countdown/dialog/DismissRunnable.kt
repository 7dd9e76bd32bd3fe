/*
 * Sets result -2 on the reward dialog, then dismisses it even after its state is saved.
 */
package app.countdown.dialog

class DismissRunnable(
  val dialog: RewardDialogFragment,
) : Runnable {

  override fun run() {
    dialog.setResult(-2)
    dialog.dismissAllowingStateLoss()
  }
}
