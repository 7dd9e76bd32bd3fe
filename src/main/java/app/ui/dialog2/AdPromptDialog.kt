/*
 * Shows a prompt dialog that cannot be cancelled by the back key or by touching outside it. It has
 * a transparent background and takes its width and height from AppConfig. It only inflates
 * PromptBinding and configures the dialog, and sets no click handlers or results.
 */
package app.ui.dialog2

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.common.base.ui.config.screen.AppConfig
import app.common.base.ui.dialog.BaseDialogFragment
import app.ui.binding3.PromptBinding

class AdPromptDialog : BaseDialogFragment() {

    lateinit var mBinding: PromptBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding {
        mBinding = PromptBinding.inflate(inflater, container, false)
        return mBinding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // These calls run after super, and dialog? skips them when no dialog exists.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener2())
    }

    override fun onDialogHidden() {

    }

    override fun getBackgroundDrawable(): Drawable? {
        return ColorDrawable(Color.TRANSPARENT)
    }

    /**
     * Width and height both come from AppConfig, so every instance gets the same size.
     */
    override fun getDialogWidth(): Int {
        return AppConfig.dialogWidth()
    }

    override fun getDialogHeight(): Int {
        return AppConfig.dialogHeight()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
