/*
 * Runs an ObjectAnimator on a View and reports its callbacks as AnimationState values on the
 * inherited state emitter. animate builds and starts the animator; resume and pause forward to it
 * and do nothing while it is null, before animate or after cancel.
 */
package animation.tween

import android.animation.Animator
import android.animation.ObjectAnimator
import android.view.View
import android.view.animation.AccelerateDecelerateInterpolator
import androidx.lifecycle.LifecycleOwner
import support.live.Emitter
import support.strings.StringDecoder

class ObjectAnimatorController(
    owner: LifecycleOwner,
    block: Emitter<AnimationState>.() -> Unit
) : LifecycleAnimator(owner, block) {

    var animator: ObjectAnimator? = null

    /**
     * Callbacks test the controller's animator field through the qualified this, because their
     * parameter shares its name.
     */
    var listener: Animator.AnimatorListener? = object : Animator.AnimatorListener {
        override fun onAnimationStart(animator: Animator) {
            state.emit(
                when {
                    this@ObjectAnimatorController.animator != null -> AnimationState.Started(animator)
                    else -> null
                }
            )
        }

        override fun onAnimationRepeat(animator: Animator) {
            state.emit(
                when {
                    this@ObjectAnimatorController.animator != null -> AnimationState.Repeated()
                    else -> null
                }
            )
        }

        override fun onAnimationEnd(animator: Animator) {
            // Detaches itself so the ended animator sends it no further callbacks.
            this@ObjectAnimatorController.animator?.removeListener(this)
            state.emit(
                when {
                    this@ObjectAnimatorController.animator != null -> AnimationState.Ended(animator)
                    else -> null
                }
            )
        }

        override fun onAnimationCancel(animator: Animator) {
            state.emit(
                when {
                    this@ObjectAnimatorController.animator != null -> AnimationState.Cancelled()
                    else -> null
                }
            )
        }
    }

    override fun animate(view: View, duration: Long, vararg values: Float) {
        // One value animates from the property's current value to it; several, such as 0f, 1f, run
        // from first to last.
        animator = ObjectAnimator.ofFloat(view, StringDecoder.decode(byteArrayOf(), 184), *values)
        animator?.addListener(listener)
        animator?.interpolator = AccelerateDecelerateInterpolator()
        animator?.setDuration(duration)
        animator?.start()
    }

    override fun resume() {
        animator?.resume()
    }

    override fun pause() {
        animator?.pause()
    }

    override fun cancel() {
        // Fields are cleared only after cancel, so callbacks fired during it still see the
        // animator and emit.
        animator?.cancel()
        listener = null
        animator = null
    }
}
