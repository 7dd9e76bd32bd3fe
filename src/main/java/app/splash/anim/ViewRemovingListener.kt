/*
 * Removes the animated ImageView from its parent when the animation ends and then notifies the end
 * callback. The start event goes to a separate callback, and cancel and repeat are ignored.
 */
package app.splash.anim

import android.animation.Animator
import android.animation.ValueAnimator
import android.view.ViewGroup
import android.widget.ImageView
import app.splash.anim.FlyAnimHelper.AnimListener

internal class ViewRemovingListener(
    private val parent: ViewGroup,
    private val imageView: ImageView,
    private val endCallback: AnimListener?,
    private val animator: ValueAnimator,
    private val startCallback: AnimListener?
) : Animator.AnimatorListener {
    override fun onAnimationEnd(animation: Animator) {
        // The view is removed before the callback runs, so the callback sees it already detached.
        // A cancelled Animator still reaches onAnimationEnd, so the view is removed then too.
        parent.removeView(imageView)
        // The stored animator is passed on, not the animation argument.
        endCallback?.onAnimationEnd(animator)
    }

    override fun onAnimationStart(animation: Animator) {
        startCallback?.onAnimationStart(animation)
    }

    override fun onAnimationCancel(animation: Animator) {}

    override fun onAnimationRepeat(animation: Animator) {}
}
