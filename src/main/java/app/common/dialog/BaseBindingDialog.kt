package app.common.dialog

import app.common.ui.base.dialog.BaseDialogFragment

/** A binding dialog sized by [dialogWidth]/[dialogHeight]; [initView] runs once the content is made. */
abstract class BaseBindingDialog : BaseDialogFragment() {

    abstract fun initView()

    abstract fun dialogWidth(): Int

    abstract fun dialogHeight(): Int

    override fun getPreferredWidth(): Int = dialogWidth()

    override fun getPreferredHeight(): Int = dialogHeight()

    override fun onDialogReady() = initView()

    override fun releaseResources() {}
}
