/*
 * Drives one ObjectAnimator on a view with an accelerate-decelerate curve, and reports its
 * lifecycle as AnimationState values through state(). animate() replaces the current animator,
 * pause() and resume() forward to it, and cancel() stops it and clears both fields. Once the
 * animator field is null, callbacks pass null to state().
 */
package animation.tween

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.LifecycleOwner
import support.live.Emitter
import support.strings.StringDecoder

internal class ObjectAnimatorTween(
        presenter: LifecycleOwner,
        block: Emitter<AnimationState>.() -> Unit
) : LifecycleAnimator(presenter, block) {

    var animator: ObjectAnimator? = null

    override fun resume() {
        animator?.resume()
    }

    override fun animate(view: View, duration: Long, vararg values: Float) {
        animator = ObjectAnimator.ofFloat(view, StringDecoder.decode(byteArrayOf(), 213), *values)
        animator?.addListener(listener)
        animator?.interpolator = AccelerateDecelerateInterpolator()
        animator?.setDuration(duration)
        // The listener is attached before start() so that the first onAnimationStart reaches it.
        animator?.start()
    }

    override fun cancel() {
        // A running animator calls onAnimationCancel and then onAnimationEnd synchronously here,
        // so Cancelled and Ended are sent before animator becomes null.
        animator?.cancel()
        listener = null
        animator = null
    }

    override fun pause() {
        animator?.pause()
    }

    var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) {
            state(this@ObjectAnimatorTween.animator?.let {
                AnimationState.Repeated()
            })
        }

        override fun onAnimationEnd(animator: Animator) {
            // Detaching first stops further callbacks from this animator. The field is still set,
            // so Ended is emitted rather than null.
            this@ObjectAnimatorTween.animator?.removeListener(this)
            state(this@ObjectAnimatorTween.animator?.let {
                AnimationState.Ended(animator)
            })
        }

        override fun onAnimationCancel(animator: Animator) {
            state(this@ObjectAnimatorTween.animator?.let {
                AnimationState.Cancelled()
            })
        }

        override fun onAnimationStart(animator: Animator) {
            state(this@ObjectAnimatorTween.animator?.let {
                AnimationState.Started(animator)
            })
        }
    }
}
