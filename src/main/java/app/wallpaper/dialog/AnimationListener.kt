package app.wallpaper.dialog

import android.animation.Animator
import android.animation.AnimatorListenerAdapter

/** Closes the dialog once its animation ends. */
class AnimationListener(private val dialog: AnimationDialog) : AnimatorListenerAdapter() {
    override fun onAnimationEnd(animation: Animator) {
        dialog.dismissAllowingStateLoss()
    }
}
