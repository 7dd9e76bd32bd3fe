/*
 * Runs two repeating ObjectAnimators over the same values together in one AnimatorSet on a view,
 * and reports the set's callbacks as AnimationState values through state(). animate() builds and
 * starts a fresh set, pause() and resume() act on the current one, and cancel() stops it and
 * clears both fields. A callback passes null to state() once animatorSet is null.
 */
package animation.tween

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import androidx.lifecycle.LifecycleOwner
import support.live.Emitter
import support.strings.StringDecoder
import app.util.text.codec.bytes.ByteStringDecoder

internal class AnimatorSetTween(
        presenter: LifecycleOwner,
        block: Emitter<AnimationState>.() -> Unit
) : LifecycleAnimator(presenter, block) {

    /**
     * Replaced on every animate() call; null before the first call and after cancel().
     */
    var animatorSet: AnimatorSet? = null

    override fun resume() {
        animatorSet?.resume()
    }

    override fun animate(view: View, duration: Long, vararg values: Float) {
        animatorSet = AnimatorSet()
        animatorSet?.apply {
            addListener(listener)
            setDuration(duration)

            // Each child repeats forever, so the set does not finish on its own and is stopped
            // through cancel().
            val firstAnimator = ObjectAnimator.ofFloat(view, ByteStringDecoder.decode(byteArrayOf(), 192), *values)?.apply {
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
            }
            val secondAnimator = ObjectAnimator.ofFloat(view, StringDecoder.decode(byteArrayOf(), 236), *values)?.apply {
                repeatCount = ValueAnimator.INFINITE
                repeatMode = ValueAnimator.RESTART
            }
            // Duration and interpolator set on the set apply to both children.
            interpolator = DecelerateInterpolator()
            play(firstAnimator)?.with(secondAnimator)
            start()
        }
    }

    override fun cancel() {
        // A running set calls onAnimationCancel and onAnimationEnd synchronously, while
        // animatorSet is still set, so Cancelled and Ended are emitted before it is cleared.
        animatorSet?.cancel()
        listener = null
        animatorSet = null
    }

    override fun pause() {
        animatorSet?.pause()
    }

    /**
     * Initialized with the instance, so it is non-null by the first animate().
     */
    var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener {
        override fun onAnimationRepeat(animator: Animator) {
            state(this@AnimatorSetTween.animatorSet?.let {
                AnimationState.Repeated()
            })
        }

        override fun onAnimationEnd(animator: Animator) {
            state(this@AnimatorSetTween.animatorSet?.let {
                AnimationState.Ended(animator)
            })
        }

        override fun onAnimationCancel(animator: Animator) {
            state(this@AnimatorSetTween.animatorSet?.let {
                AnimationState.Cancelled()
            })
        }

        override fun onAnimationStart(animator: Animator) {
            state(this@AnimatorSetTween.animatorSet?.let {
                AnimationState.Started(animator)
            })
        }
    }
}
