/*
 * Maps the inherited dialog hooks onto simpler ones. Content comes from inflateContent and height
 * from getWindowHeight. On dismissal, onDialogDismissed runs, then onFinished.
 */
package app.base.ui.widget.dialog

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/** Dialog whose content comes from [inflateContent]; [dispatchResult] hands the user's choice to [showForResult]. */
abstract class BaseDialogFragment : app.common.ui.base.dialog.BaseDialogFragment() {

    abstract fun inflateContent(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding

    open fun getWindowHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /** Called once the dialog is gone. */
    open fun onFinished() {}

    open fun onDialogDismissed() {}

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        inflateContent(inflater, container)

    override fun getPreferredHeight(): Int = getWindowHeight()

    override fun releaseResources() {}

    /**
     * Passes the code to the inherited setResult.
     */
    fun dispatchResult(code: Int) = setResult(code)

    override fun onDismiss(dialog: DialogInterface) {
        // The inherited dismissal work runs first, before either hook.
        super.onDismiss(dialog)
        onDialogDismissed()
        onFinished()
    }
}
