/*
 * Shows a dialog holding only a spinning progress bar, which the user cannot dismiss.
 */
package app.camera.module.common.dialog

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/** A dialog with a spinning progress bar that the user cannot cancel. */
class ProgressDialogFragment : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // Set on the fragment, so back presses and outside taps leave the dialog open.
        isCancelable = false
        return AlertDialog.Builder(requireContext()).setView(ProgressBar(requireContext())).create()
    }

    fun showDialog(fragmentManager: FragmentManager, tag: String) {
        // After state is saved, show would throw, so the dialog is simply not shown.
        if (!fragmentManager.isStateSaved) show(fragmentManager, tag)
    }
}
