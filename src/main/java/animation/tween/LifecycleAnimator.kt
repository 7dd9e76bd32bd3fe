/*
 * Ties an animation to a LifecycleOwner. The constructor registers an observer that maps the
 * owner's resume, pause and destroy onto the subclass's resume, pause and cancel, then hands the
 * state emitter to the caller's block. Subclasses start work through animate and report progress
 * by emitting on state.
 */
package animation.tween

import android.view.View
import androidx.lifecycle.Lifecycle
import app.extensions.addObscureObserver
import androidx.lifecycle.DefaultLifecycleObserver
import com.drakeet.purewriter.ObscureDefaultLifecycleObserverWrapper
import shared.lazy.core.delegate.LazyFactory
import androidx.lifecycle.LifecycleOwner
import support.live.Emitter

abstract class LifecycleAnimator(owner: LifecycleOwner, block: Emitter<AnimationState>.() -> Unit) {
    val state: Emitter<AnimationState> by LazyFactory.create {
        Emitter<AnimationState>()
    }

    var owner: LifecycleOwner? = null

    init {
        this.owner = owner
        val lifecycle: Lifecycle? = owner.lifecycle
        // Resume, pause and cancel the animation along with the owner's lifecycle.
        val observer = object : DefaultLifecycleObserver {
            override fun onResume(owner: LifecycleOwner) {
                resume()
            }

            override fun onPause(owner: LifecycleOwner) {
                pause()
            }

            // Cancels first, then detaches this observer so no further lifecycle events reach it.
            override fun onDestroy(owner: LifecycleOwner) {
                cancel()
                lifecycle?.removeObserver(ObscureDefaultLifecycleObserverWrapper(this))
            }
        }
        lifecycle?.addObscureObserver(observer)
        // Runs last, with state as receiver, so the caller can subscribe before any animation
        // begins.
        state.block()
    }

    abstract fun animate(view: View, duration: Long, vararg values: Float)

    abstract fun resume()

    abstract fun pause()

    abstract fun cancel()
}
