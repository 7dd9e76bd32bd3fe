/*
 * Shows a loading dialog with a rounded, translucent dark background, a title and a Lottie
 * animation, all set from the fragment arguments. The base dialog fragment builds the content
 * through the background and inflate hooks. onActivityCreated then binds the title, picks one of
 * two animations, plays it and dismisses the dialog when it ends. onStart turns off the window
 * dim.
 */
package app.face.typedialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.app.Dialog
import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.Window
import android.view.WindowManager
import androidx.databinding.ViewDataBinding
import app.base.ui.widget.common.drawable.shape.RoundedBackgroundDrawable
import app.base.ui.widget.dialog.BaseDialogFragment
import app.ui.view.databinding.LottieLoadingBinding as LoadingDialogBinding
import app.util.text.codec.bytes.ByteStringDecoder
import common.core.ext.dimens.dpToPx
import support.strings.StringDecoder

class LottieLoadingDialog : BaseDialogFragment() {

    private var title: String = ""
    /**
     * Defaults to true when there are no arguments or the key is absent, and selects which of the
     * two animation assets plays.
     */
    private var loopAnimation: Boolean = true

    /**
     * Assigned in inflateContent, which has to run before onActivityCreated reads it.
     */
    private lateinit var binding: LoadingDialogBinding
    override fun getBackgroundDrawable(): Drawable {
        // An alpha of 0xCC (204 of 255) over 0x222222 gives a dark gray at about 80% opacity;
        // toInt keeps the ARGB bits as a negative Int.
        val drawable = RoundedBackgroundDrawable(context, 0xCC222222.toInt())
        // The radius is set only while a context is attached; otherwise the drawable keeps its
        // default corners.
        context?.let {
            drawable.setRadius(it.dpToPx(12))
        }
        return drawable
    }

    override fun inflateContent(
        inflater: LayoutInflater, group: ViewGroup?
    ): ViewDataBinding {
        binding = LoadingDialogBinding.inflate(inflater, group, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        arguments?.let {
            // Missing arguments leave the defaults in place: an empty title and a looping
            // animation.
            title = it.getString(StringDecoder.decode(byteArrayOf(), 127), "")
            loopAnimation = it.getBoolean(StringDecoder.decode(byteArrayOf(), 89), true)
        }

        binding.titleView.text = title
        if (loopAnimation) {
            binding.animationView.setAnimation(ByteStringDecoder.decode(byteArrayOf(), 26))
        } else {
            binding.animationView.setAnimation(ByteStringDecoder.decode(byteArrayOf(), 220))

        }
        binding.animationView.playAnimation()
        // 动画结束后关闭弹窗
        binding.animationView.addAnimatorListener(object : AnimatorListenerAdapter() {
            override fun onAnimationEnd(animation: Animator) {
                // dismissAllowingStateLoss does not throw when the end callback arrives after the
                // host has saved its state.
                dismissAllowingStateLoss()
            }
        })
    }

    override fun onStart() {
        super.onStart()
        val dialog: Dialog? = dialog
        val window: Window? = dialog?.window
        val lp: WindowManager.LayoutParams? = window?.attributes
        // A dimAmount of 0 leaves the screen behind the dialog undimmed; the attributes are
        // assigned back to the window so the change takes effect.
        lp?.dimAmount = 0f
        window?.attributes = lp
    }

    override fun getWindowHeight(): Int {
        // Wrap content lets the dialog's height fit the title and the animation.
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onDialogDismissed() {}

    override fun onDestroyView() {
        super.onDestroyView()
    }

    companion object {
        init {
            ByteStringDecoder.decode(byteArrayOf(), 36)
            StringDecoder.decode(byteArrayOf(), 76)
        }
    }

}
