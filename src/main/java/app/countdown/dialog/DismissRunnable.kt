package app.countdown.dialog

class DismissRunnable(
  val dialog: RewardDialogFragment,
) : Runnable {

  override fun run() {
    dialog.notifyResult(-2)
    dialog.dismissAllowingStateLoss()
  }
}
