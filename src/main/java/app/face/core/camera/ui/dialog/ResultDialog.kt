/*
 * Shows a message from its arguments in a one-button dialog and reports whether the step succeeded
 * as the dialog's choice.
 */
package app.face.core.camera.ui.dialog

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.base.ui.widget.dialog.BaseDialogFragment
import app.ui.binding3.MessageBinding
import app.util.text.TextDecoder
import support.strings.StringDecoder

/** Tells the outcome of a step (its text and whether it worked) with one button. */
class ResultDialog : BaseDialogFragment() {
    /**
     * Set in inflateContent and read in onViewCreated, so inflateContent has to run first or
     * reading it throws.
     */
    private lateinit var binding: MessageBinding

    override fun inflateContent(inflater: LayoutInflater, group: ViewGroup?): ViewDataBinding {
        binding = MessageBinding.inflate(inflater, group, false)
        return binding
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The same keys the result page writes
        val text = arguments?.getString(TextDecoder.decode(byteArrayOf(), 193)) ?: ""
        // If the arguments or this flag are missing, the result reads as a failure.
        val success = arguments?.getBoolean(StringDecoder.decode(byteArrayOf(), 231), false) ?: false
        binding.titleText.text = text
        // Hides cancel so confirm is the one button.
        binding.cancelButton.visibility = View.GONE
        binding.confirmButton.setOnClickListener {
            // A failure is sent as BUTTON_NEGATIVE, so a ConfirmCallback runs its action only
            // after a success.
            dispatchResult(if (success) DialogInterface.BUTTON_POSITIVE else DialogInterface.BUTTON_NEGATIVE)
            dismissAllowingStateLoss()
        }
    }
}
