package app.base.ui.common.dialog

import android.app.Activity
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding

/** A binding dialog whose subclass gives its height, window animation and background. */
abstract class BaseDialogFragment : app.base.dialog.BaseDialogFragment() {

    abstract fun onCreateView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    /** Height of the dialog window in pixels. */
    open fun getThemeResId(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /** Window animation style; 0 for none. */
    open fun getAnimStyle(): Int = 0

    open fun getBackgroundDrawable(): Drawable? = null

    /** Called when the dialog's view is gone. */
    open fun onViewDestroyed() {}

    open fun initData() {}

    override fun createBindingView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        onCreateView(inflater, container)

    override val itemWidth: Int get() = ViewGroup.LayoutParams.MATCH_PARENT
    override val itemHeight: Int get() = getThemeResId()

    override fun onDialogReady() = initData()

    override fun onStart() {
        super.onStart()
        dialog?.window?.apply {
            getBackgroundDrawable()?.let { setBackgroundDrawable(it) }
            if (getAnimStyle() != 0) setWindowAnimations(getAnimStyle())
        }
    }

    /** Dismisses with the positive result. */
    fun closeDialog() {
        setResult(Activity.RESULT_OK)
        dismissAllowingStateLoss()
    }

    /** Dismisses with the cancel result. */
    fun cancel() {
        setResult(Activity.RESULT_CANCELED)
        dismissAllowingStateLoss()
    }
}
