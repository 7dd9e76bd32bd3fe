package app.common.base.ui.dialog

/** [app.base.ui.dialog.common.BaseDialogFragment] whose subclass hears of its dismissal as [onDialogHidden]. */
abstract class BaseDialogFragment : app.base.ui.dialog.common.BaseDialogFragment() {

    /** Called once the dialog is gone. */
    abstract fun onDialogHidden()

    override fun onDialogDismissed() = onDialogHidden()
}
