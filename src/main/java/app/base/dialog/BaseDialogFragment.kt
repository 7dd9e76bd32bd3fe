package app.base.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.app.Activity
import androidx.databinding.ViewDataBinding
import app.media.model.DialogCallback
import lib.ui.dialog.common.DialogEvent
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
    private val eventCallbacks = ArrayList<Pair<DialogCallback<DialogEvent>, Set<DialogEvent>>>()
    private var shownTold = false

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

    /** Shows the dialog; returns it, so that [withCallback] can follow. */
    fun display(fragmentManager: FragmentManager, tag: String?): BaseDialogFragment {
        show(fragmentManager, tag)
        return this
    }

    /** Tells [callback] of the [events] named, as they happen. */
    fun withCallback(callback: DialogCallback<DialogEvent>, vararg events: DialogEvent): BaseDialogFragment {
        eventCallbacks += callback to events.toSet()
        return this
    }

    private fun tell(event: DialogEvent) {
        for ((callback, events) in eventCallbacks.toList()) if (event in events) callback.accept(event)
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
        if (!shownTold) {
            shownTold = true
            tell(DialogEvent.SHOW)
        }
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        resultCode?.let { results.onNext(it) }
        if (resultCode == Activity.RESULT_OK) tell(DialogEvent.SUCCESS)
        results.onComplete()
    }
}
