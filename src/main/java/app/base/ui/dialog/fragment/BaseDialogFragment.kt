package app.base.ui.dialog.fragment

import android.view.Gravity
import android.view.ViewGroup

/** [app.common.ui.base.dialog.BaseDialogFragment] placed and sized by its subclass; [onPrepareDialog] runs once the content is made. */
abstract class BaseDialogFragment : app.common.ui.base.dialog.BaseDialogFragment() {

    open fun onPrepareDialog() {}

    open fun getDialogPosition(): Int = Gravity.CENTER

    open fun getDialogHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    override fun getPreferredWidth(): Int = getDialogWidth()

    override fun getPreferredHeight(): Int = getDialogHeight()

    override fun getPreferredGravity(): Int = getDialogPosition()

    override fun onDialogReady() = onPrepareDialog()

    override fun releaseResources() {}
}
