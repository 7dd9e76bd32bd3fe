/*
 * Animates a bare float through the given values without touching any view. Each frame becomes a
 * Labeled state with text from MeterPresenter, and the start and end are also sent through
 * state(). animate() and startDelayed() each build a new animator, attach listeners through
 * addListeners() and then start it. cancel() stops the animator and drops it.
 */
package animation.tween

import android.animation.Animator
import android.animation.TimeInterpolator
import android.animation.ValueAnimator
import android.view.View
import decimal.settings.MeterPresenter
import androidx.lifecycle.LifecycleOwner
import support.live.Emitter

internal class ValueAnimatorTween(
        presenter: LifecycleOwner,
        block: Emitter<AnimationState>.() -> Unit
) : LifecycleAnimator(presenter, block) {

    var animator: ValueAnimator? = null

    override fun resume() {
        animator?.resume()
    }

    fun addListeners() {
        animator?.addUpdateListener {
            // ofFloat makes animatedValue a Float. For values 0f and 100f, a frame at interpolated
            // fraction 0.5 gives 50f, which is then formatted into the label.
            val value = it.animatedValue as Float
            // After cancel() nulls animator, any later update sends null instead of a label.
            state(animator?.let {
                AnimationState.Labeled(MeterPresenter.instance().formatProgress(value))
            })
        }
        animator?.addListener(object : Animator.AnimatorListener {
            override fun onAnimationEnd(animator: Animator) {
                state(AnimationState.Ended(animator))
            }

            // No Cancelled state is sent. Cancelling a started animator still calls
            // onAnimationEnd, so the cancel is reported as Ended.
            override fun onAnimationCancel(animator: Animator) {
            }

            override fun onAnimationStart(animator: Animator) {
                state(AnimationState.Started(animator))
            }

            override fun onAnimationRepeat(animator: Animator) {
            }
        })
    }

    override fun animate(view: View, duration: Long, vararg values: Float) {
        animator = ValueAnimator.ofFloat(*values).apply { setDuration(duration) }
        addListeners()
        animator?.start()
    }

    /**
     * Unlike animate(), this sets a custom interpolator and a start delay before start().
     */
    fun startDelayed(startDelay: Long, duration: Long, interpolator: TimeInterpolator, vararg values: Float) {
        animator = ValueAnimator
                .ofFloat(*values)
                .apply { setDuration(duration) }
                .apply { setInterpolator(interpolator) }
                .apply { setStartDelay(startDelay) }

        addListeners()
        animator?.start()
    }

    override fun cancel() {
        animator?.cancel()
        animator = null
    }

    override fun pause() {
        animator?.pause()
    }
}
