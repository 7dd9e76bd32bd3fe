/*
 * Provides a base dialog fragment that builds its content from a binding supplied by a subclass
 * and keeps the dialog open until code dismisses it. onCreateView turns off cancelling,
 * outside-touch cancelling and the back key, then stores the binding for subclasses to use.
 * onStart dims the window behind the dialog to 0.8, and onDestroyView forwards to the
 * onViewDestroyed hook. show first refreshes the reward repository and returns without showing
 * anything unless some quota remains and the reward flag is on.
 */
package app.countdown.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import app.base.ui.common.dialog.BaseDialogFragment
import app.base.ui.common.setting.theme.AppConfig
import app.main.client.countdown.config.AppFlags
import app.main.client.countdown.data.store.RewardRepository

abstract class BindingDialogFragment<T : ViewDataBinding> : BaseDialogFragment() {
    /**
     * Assigned in onCreateView, so reading it before that throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: T

    abstract fun createBinding(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): T

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?
    ): ViewDataBinding {
        // These calls are skipped when no dialog exists yet, because they use safe calls.
        dialog?.setCancelable(false)
        dialog?.setCanceledOnTouchOutside(false)
        dialog?.setOnKeyListener(BackKeyListener())
        binding = createBinding(inflater, container)
        return binding
    }

    override fun getThemeResId(): Int {
        return AppConfig.dialogThemeResId()
    }

    override fun getAnimStyle(): Int {
        return AppConfig.dialogAnimStyle()
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        val dialogWindow: Window? = dialog?.window
        val lp: WindowManager.LayoutParams? = dialogWindow?.attributes
        if (lp != null) {
            lp.dimAmount = 0.8f
        }
        // Assigning the attributes back to the window is what applies the changed dim amount.
        dialogWindow?.attributes = lp
    }

    override fun onViewDestroyed() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        onViewDestroyed()
    }

    override fun getBackgroundDrawable(): Drawable? {
        return ColorDrawable(Color.TRANSPARENT)
    }

    // Only shown while some quota is left and the feature flag is on
    override fun show(persistable: androidx.fragment.app.FragmentManager, tag: String?) {
        val repository = RewardRepository.getInstance()
        repository.refresh()
        val quota = repository.quota
        // With a total of 5 and 5 used, the remaining 0 fails the check, so nothing is shown. With
        // 4.5 used, the remaining 0.5 passes if the flag is on.
        if (!(quota.total - quota.used > 0.0f && AppFlags.rewardEnabled)) {
            return
        }
        super.show(persistable, tag)
    }
}
