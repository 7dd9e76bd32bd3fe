package app.countdown.dialog

import android.view.View

class VisibilityUpdater(
    private val owner: CountdownDialogFragment,
    private val total: Long
) : (Long?) -> Unit {
    override fun invoke(started: Long?) {
        // Reveals the close view on the last countdown tick
        if (started != null && started == total - 1) {
            owner.binding.closeButton.visibility = View.VISIBLE
        }
    }
}
