/*
 * Shows a rounded, dark, undimmed panel that plays an animation and passes itself to an
 * AnimationListener attached to the animator. The base dialog calls createBinding first, and
 * onActivityCreated relies on the binding stored there.
 */
package app.wallpaper.dialog

import android.graphics.drawable.Drawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import app.common.ui.base.dialog.BaseDialogFragment
import app.common.ui.base.util.drawable.shape.RoundedColorDrawable
import app.wallpaper.ui.preview.databinding.AnimationDialogBinding
import support.strings.StringDecoder
import toolkit.android.ui.ext.dp

class AnimationDialog : BaseDialogFragment() {

    private lateinit var binding: AnimationDialogBinding

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewDataBinding? {
        binding = AnimationDialogBinding.inflate(inflater, container, false)
        return binding
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The animation source is a string decoded at runtime, and it is set before playback
        // starts.
        binding.animationView.setAnimation(StringDecoder.decode(byteArrayOf(), 135))
        binding.animationView.playAnimation()
        val listener = AnimationListener(this)
        // Adds the listener straight to the animator behind the view
        binding.animationView.addAnimatorListener(listener)
    }

    override fun releaseResources() {}

    override fun getBackgroundDrawable(): Drawable? {
        // Alpha 0xCC over grey 0x222222 gives a mostly opaque dark fill; the 10 dp corner radius
        // is applied only while a context is attached.
        val drawable = RoundedColorDrawable(context, 0xCC222222.toInt())
        context?.let { drawable.setRadius(it.dp(10)) }
        return drawable
    }

    override fun getPreferredHeight(): Int {
        return ViewGroup.LayoutParams.WRAP_CONTENT
    }

    override fun onStart() {
        super.onStart()

        dialog?.apply {
            window?.apply {
                val params = attributes
                // A dim amount of zero leaves the content behind the dialog fully visible. The
                // params are written back because changing the returned object alone does not
                // update the window.
                params?.dimAmount = 0.0f
                attributes = params
            }
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
