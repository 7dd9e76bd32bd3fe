package app.widget.popup.queue.manager

import androidx.fragment.app.FragmentManager
import app.ui.dialog2.ConfirmDialog

/** Shows the confirm pop-up of a scheme, one at a time per scheme, and hands the user's choice to [listener]. */
object DialogManager {
    fun show(scheme: String, fragmentManager: FragmentManager, listener: (Int) -> Unit) {
        if (fragmentManager.isStateSaved || fragmentManager.findFragmentByTag(scheme) != null) return
        ConfirmDialog().showForResult(fragmentManager, scheme).subscribe { listener(it) }
    }
}
