/*
 * Shows a two-button alert in a DialogFragment and returns its result as an Rx stream: the buttons
 * only record a code, and the result goes out on dismissal. An AsyncSubject emits only its last
 * value on completion, so a subscriber gets one code, or just completion when the dialog closes
 * without a button press.
 */
package app.ad.biz.dialog

import android.app.AlertDialog
import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager
import io.reactivex.rxjava3.core.Observable
import io.reactivex.rxjava3.subjects.AsyncSubject

/** A title and a message with two buttons; [show] hands back -1 (confirm) or -2 (cancel) once it is closed. */
class ActionDialog private constructor(private val title: String, private val message: String) {

    fun show(fragmentManager: FragmentManager, tag: String?): Observable<Int> {
        // Title and message travel in the arguments, and onCreateDialog reads them from there.
        val fragment = Fragment()
        fragment.arguments = bundleOf(KEY_TITLE to title, KEY_MESSAGE to message)
        fragment.show(fragmentManager, tag)
        return fragment.results
    }

    class Fragment : DialogFragment() {
        val results: AsyncSubject<Int> = AsyncSubject.create()
        private var code: Int? = null

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            AlertDialog.Builder(requireContext())
                .setTitle(arguments?.getString(KEY_TITLE))
                .setMessage(arguments?.getString(KEY_MESSAGE))
                .setPositiveButton(android.R.string.ok) { _, _ -> code = -1 }
                .setNegativeButton(android.R.string.cancel) { _, _ -> code = -2 }
                .create()

        override fun onDismiss(dialog: DialogInterface) {
            super.onDismiss(dialog)
            // Positive gives -1 and negative gives -2; with no button pressed nothing is emitted,
            // and onComplete follows in every case so subscribers finish.
            code?.let { results.onNext(it) }
            results.onComplete()
        }
    }

    companion object {
        private const val KEY_TITLE = "title"
        private const val KEY_MESSAGE = "message"

        fun newInstance(title: String, message: String) = ActionDialog(title, message)
    }
}
