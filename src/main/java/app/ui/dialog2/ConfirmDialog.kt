/*
 * Shows a confirmation layout as a dialog that neither a touch outside nor back can cancel, and
 * turns each of its two buttons into a dispatchResult call followed by dismissal. The base class
 * asks inflateContent for the content binding, and onActivityCreated then sets up the dialog and
 * wires the buttons, so it relies on inflateContent having run first.
 */
package app.ui.dialog2

import android.client.easy.R
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.base.ui.widget.dialog.BaseDialogFragment
import app.ui.binding3.ConfirmBinding

class ConfirmDialog : BaseDialogFragment(){

    companion object {

    }

    /**
     * Set only in inflateContent. Reading it before that throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var binding: ConfirmBinding

    override fun onFinished() {

    }

    override fun inflateContent(
        inflater: LayoutInflater,
        root: ViewGroup?
    ): ViewDataBinding {
        val view: ConfirmBinding = DataBindingUtil.inflate(inflater, R.layout.yes, root, false, null)
        binding = view
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {

        super.onActivityCreated(savedInstanceState)
        // dialog is null when the fragment is not shown as a dialog, and then these calls are
        // skipped.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener22())
        binding.confirmButton.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) = run {
                dispatchResult(DialogInterface.BUTTON_POSITIVE)
                // dismissAllowingStateLoss still dismisses when the host state has already been
                // saved.
                dismissAllowingStateLoss()
            }
        })
        binding.cancelButton.setOnClickListener(object: View.OnClickListener {
            override fun onClick(view: View?) = run {
                // Cancel reports BUTTON_NEUTRAL, not BUTTON_NEGATIVE.
                dispatchResult(DialogInterface.BUTTON_NEUTRAL)
                dismissAllowingStateLoss()
            }
        })
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
