package app.common.dialog

import android.graphics.drawable.Drawable

/** A binding dialog that hands back the user's choice with [notifyResult] and clears its state when its view goes. */
abstract class BaseDialogFragment : app.common.ui.base.dialog.BaseDialogFragment() {

    abstract fun clearState()

    open fun createBackgroundDrawable(): Drawable? = super.getBackgroundDrawable()

    fun notifyResult(code: Int) = setResult(code)

    override fun getBackgroundDrawable(): Drawable? = createBackgroundDrawable()

    override fun releaseResources() = clearState()
}
