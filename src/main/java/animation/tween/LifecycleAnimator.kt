package animation.tween

import android.view.View
import androidx.lifecycle.Lifecycle
import app.extensions.addObscureObserver
import androidx.lifecycle.DefaultLifecycleObserver as ObscureDefaultLifecycleObserver
import com.drakeet.purewriter.ObscureDefaultLifecycleObserverWrapper
import shared.lazy.core.delegate.LazyFactory
import androidx.lifecycle.LifecycleOwner as AppComponentHolder
import support.live.Emitter

abstract class LifecycleAnimator(owner: AppComponentHolder, block: Emitter<AnimationState>.() -> Unit) {
    val state: Emitter<AnimationState> by LazyFactory.create {
        Emitter<AnimationState>()
    }

    var owner: AppComponentHolder? = null

    init {
        this.owner = owner
        val lifecycle: Lifecycle? = owner.lifecycle
        // Resume, pause and cancel the animation along with the owner's lifecycle.
        val observer = object : ObscureDefaultLifecycleObserver {
            override fun onResume(owner: AppComponentHolder) {
                resume()
            }

            override fun onPause(owner: AppComponentHolder) {
                pause()
            }

            override fun onDestroy(owner: AppComponentHolder) {
                cancel()
                lifecycle?.removeObserver(ObscureDefaultLifecycleObserverWrapper(this))
            }
        }
        lifecycle?.addObscureObserver(observer)
        state.block()
    }

    abstract fun animate(view: View, duration: Long, vararg values: Float)

    abstract fun resume()

    abstract fun pause()

    abstract fun cancel()
}
