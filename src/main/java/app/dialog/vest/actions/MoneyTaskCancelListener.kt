package app.dialog.vest.actions

import android.view.View
import com.mc.cpyr.lib_common.dialog.vest.MoneyTaskDialog

/** The money task's cancel button: closes the dialog with the cancel result. */
class MoneyTaskCancelListener(private val dialog: MoneyTaskDialog) : View.OnClickListener {
    override fun onClick(v: View) {
        dialog.cancel()
    }
}
