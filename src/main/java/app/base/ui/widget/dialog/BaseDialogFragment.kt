package app.base.ui.widget.dialog

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/** A binding dialog that hands back the button chosen ([dispatchResult]) and is told when its view goes ([onFinished]). */
abstract class BaseDialogFragment : app.common.ui.base.dialog.BaseDialogFragment() {

    abstract fun inflateContent(inflater: LayoutInflater, root: ViewGroup?): ViewDataBinding

    abstract fun onFinished()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? =
        inflateContent(inflater, container)

    override fun releaseResources() = onFinished()

    fun dispatchResult(code: Int) = setResult(code)
}
