/*
 * Lets subclasses choose a dialog's binding, size, gravity and background through overridable
 * methods that this class feeds to its base. The binding comes from createBinding, and the size
 * reaches the base through itemWidth and itemHeight. Gravity and background are set on the window
 * in onStart, once the dialog exists. releaseResources runs after the base's onDestroyView.
 */
package app.common.ui.base.dialog

import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.Gravity
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.FragmentManager

/** [app.base.dialog.BaseDialogFragment] sized, placed and drawn by its subclass's preferences. */
abstract class BaseDialogFragment : app.base.dialog.BaseDialogFragment() {

    abstract fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding?

    /** Frees what the dialog holds when its view goes. */
    abstract fun releaseResources()

    /**
     * ColorDrawable(0) is fully transparent, so only the content is drawn.
     */
    open fun getBackgroundDrawable(): Drawable? = ColorDrawable(0)

    open fun getPreferredWidth(): Int = ViewGroup.LayoutParams.MATCH_PARENT

    open fun getPreferredHeight(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    open fun getPreferredGravity(): Int = Gravity.CENTER

    override fun createBindingView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding =
        createBinding(inflater, container)!!

    override val itemWidth: Int get() = getPreferredWidth()
    override val itemHeight: Int get() = getPreferredHeight()

    override fun onStart() {
        super.onStart()
        // Both dialog and window can be null, and then nothing is set.
        dialog?.window?.apply {
            setGravity(getPreferredGravity())
            setBackgroundDrawable(getBackgroundDrawable())
        }
    }

    fun setResultCode(code: Int) = setResult(code)

    /** Shows the dialog unless the manager has already saved its state. */
    fun showSafely(fragmentManager: FragmentManager, tag: String?) {
        // Showing after the state is saved would throw IllegalStateException, so the dialog is
        // simply not shown then.
        if (!fragmentManager.isStateSaved) show(fragmentManager, tag)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Runs after the base has finished its own view teardown.
        releaseResources()
    }
}
