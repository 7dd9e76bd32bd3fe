/*
 * Shows a dialog that the user cannot cancel, with an indeterminate progress bar drawn by a
 * ProgressDrawable on a transparent window, plus cancel and confirm buttons. createBinding stores
 * the binding that onActivityCreated later uses, so the base class must call createBinding first.
 * Each button reports its own code through notifyResult and then dismisses the dialog.
 */
package app.ui.dialog2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.ngctsxjt.jbfctseasy.R
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.common.dialog.BaseDialogFragment
import app.session.onClickDebounced
import app.ui.binding3.LoadingDialogBinding
import app.widget.progress.ProgressDrawable
import support.binding.AppBindings

class LoadingDialogFragment : BaseDialogFragment() {

    lateinit var binding: LoadingDialogBinding

    override fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        val layoutResId = LoadingDialogBinding.layoutResId
        val bindingSet = AppBindings.bindingSet
        // attachToRoot is false, so the inflater returns the root without adding it to the
        // container.
        binding = LoadingDialogBinding.inflateInternal<LoadingDialogBinding>(
            inflater,
            R.layout.qx_,
            container,
            false,
            null
        )
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // These calls do nothing while the dialog is null. When it exists, setCancelable(false)
        // already stops cancelling by back press, and the key listener is added on top of that.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyDismissFilter())

        val progressDrawable = ProgressDrawable()
        binding.progressBar.indeterminateDrawable = progressDrawable

        binding.cancelButton.onClickDebounced {
            // Cancel reports -2 and confirm reports -1. The result is sent before the dismiss.
            notifyResult(-2)
            dismissAllowingStateLoss()
        }
        binding.confirmButton.onClickDebounced {
            notifyResult(-1)
            dismissAllowingStateLoss()
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }

    override fun clearState() {
    }

    override fun createBackgroundDrawable(): Drawable {
        // A transparent window background means only the layout's own background shows.
        return ColorDrawable(Color.TRANSPARENT)
    }
}
