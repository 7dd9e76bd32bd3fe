package app.base.ui.dialog.core

import android.content.DialogInterface
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/** A binding dialog sized by [getDialogWidth] and [getDialogHeight] that reports its closing to [onClose]. */
abstract class BaseDialogFragment : app.base.dialog.BaseDialogFragment() {

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    /** Called when the dialog is dismissed. */
    abstract fun onClose()

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override val itemHeight: Int get() = getDialogHeight()

    override fun createBindingView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        createBinding(inflater, container)

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        onClose()
    }
}
