package app.base.common.ui.dialog

import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/**
 * A binding dialog whose content comes from [maxCash], drawn on [backgroundDrawable], [dialogWidth] wide
 * and placed by [gravity]; [initData] runs once the content is made.
 */
abstract class BaseDialogFragment : app.common.ui.base.dialog.BaseDialogFragment() {

    abstract fun maxCash(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding?

    abstract fun initData()

    open fun backgroundDrawable(): Drawable? = super.getBackgroundDrawable()

    open fun dialogWidth(): Int = super.getPreferredWidth()

    open fun gravity(): Int = super.getPreferredGravity()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? =
        maxCash(inflater, container)

    override fun getBackgroundDrawable(): Drawable? = backgroundDrawable()

    override fun getPreferredWidth(): Int = dialogWidth()

    override fun getPreferredGravity(): Int = gravity()

    override fun onDialogReady() = initData()

    override fun releaseResources() {}
}
