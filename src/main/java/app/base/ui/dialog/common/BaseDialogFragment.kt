package app.base.ui.dialog.common

import android.content.DialogInterface
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable

/** [app.base.ui.dialog.fragment.BaseDialogFragment] that draws its own background and hands back the user's choice. */
abstract class BaseDialogFragment : app.base.ui.dialog.fragment.BaseDialogFragment() {

    open fun getDialogBackground(): Drawable? = ColorDrawable(0)

    override fun getBackgroundDrawable(): Drawable? = getDialogBackground()

    /** Called once the dialog is gone. */
    abstract fun onDialogDismissed()

    /** The choice handed to the subscribers of [showForResult] when the dialog goes. */
    fun dispatchResult(code: Int) = setResult(code)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onDialogDismissed()
    }
}
