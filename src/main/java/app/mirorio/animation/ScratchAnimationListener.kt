/*
 * Listens to a fly animation and, when it ends, hides the header image and, if sound is enabled,
 * triggers a back-button click; start and per-frame updates are ignored.
 */
package app.mirorio.animation

import android.animation.Animator
import android.view.View
import app.splash.anim.FlyAnimHelper.AnimListener
import com.mc.cpyr.module_mirorio.view.fragment.MirorioFragment

class ScratchAnimationListener(
    private val fragment: MirorioFragment,
) : AnimListener {

    override fun onAnimationStart(animation: Animator) {}

    override fun onAnimationEnd(anim: Animator) {
        fragment.binding.header.imageView.visibility = View.INVISIBLE

        if (fragment.soundEnabled) {
            fragment.binding.header.backButton.performClick()
        }
    }

    override fun update(value: Float) {
    }
}
