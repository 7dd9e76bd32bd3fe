package app.common.ui.widget.dialog.helper

import android.os.Handler
import android.os.Looper
import androidx.fragment.app.Fragment

/** Runs a dialog's ad callbacks on the main thread, only while the dialog is still added. */
class BindingHolder(private val fragment: Fragment) {

    private val handler = Handler(Looper.getMainLooper())

    fun post(action: Runnable) {
        handler.post {
            if (fragment.isAdded) action.run()
        }
    }
}
