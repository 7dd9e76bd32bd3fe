package app.base.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.AsyncSubject

/**
 * A dialog whose content is a data binding. Shown with [showForResult], it hands back the button the
 * user chose ([setResult]) once it is dismissed.
 */
abstract class BaseDialogFragment : DialogFragment() {

    private var binding: ViewDataBinding? = null
    private var resultCode: Int? = null
    private val results = AsyncSubject.create<Int>()

    /** Inflates the dialog's content. */
    abstract fun createBindingView(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding

    /** Width of the dialog window in pixels. */
    open fun getDialogWidth(): Int = ViewGroup.LayoutParams.WRAP_CONTENT

    /** Size of the dialog window in pixels; by default [getDialogWidth] wide and as high as its content. */
    open val itemWidth: Int get() = getDialogWidth()
    open val itemHeight: Int get() = ViewGroup.LayoutParams.WRAP_CONTENT

    /** Called once the content view is made. */
    open fun onDialogReady() {}

    /** The button the user chose; handed to the subscribers of [showForResult] on dismissal. */
    fun setResult(code: Int) {
        resultCode = code
    }

    /** Shows the dialog; emits the chosen button (if one was chosen) when it is dismissed, then completes. */
    fun showForResult(fragmentManager: FragmentManager, tag: String?): Observable<Int> {
        show(fragmentManager, tag)
        return results
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? =
        createBindingView(inflater, container).also { binding = it }.root

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding?.lifecycleOwner = viewLifecycleOwner
        onDialogReady()
    }

    override fun onStart() {
        super.onStart()
        dialog?.window?.setLayout(itemWidth, itemHeight)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        resultCode?.let { results.onNext(it) }
        results.onComplete()
    }
}
