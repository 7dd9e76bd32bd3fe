/*
 * Pushes each frame of a float ValueAnimator into a LiveData that is handed to the caller once, at
 * construction. A new start cancels the running animation, and the owner's destruction cancels it
 * too.
 */
package app.ad.core.anim.progress

import android.animation.ValueAnimator
import android.view.View
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData

/** Runs a value from one number to another and publishes each step; stops when the owner is destroyed. */
class ValueProgressAnimator(private val owner: LifecycleOwner, onValues: (LiveData<Float>) -> Unit) {
    private val progress = MutableLiveData<Float>()
    private var animator: ValueAnimator? = null

    init {
        onValues(progress)
        owner.lifecycle.addObserver(LifecycleEventObserver { _, event ->
            if (event == Lifecycle.Event.ON_DESTROY) animator?.cancel()
        })
    }

    fun start(view: View, duration: Int, from: Float, to: Float) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(from, to).apply {
            this.duration = duration.toLong()
            setTarget(view)
            // start must run on the main thread: updates arrive on the calling thread's looper,
            // and setValue accepts only the main thread.
            addUpdateListener { progress.value = it.animatedValue as Float }
            start()
        }
    }
}
