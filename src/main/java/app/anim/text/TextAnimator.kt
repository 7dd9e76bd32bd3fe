package app.anim.text

import android.animation.ValueAnimator
import android.widget.TextView

/** Pulses a text's alpha for [duration] ms per cycle until its animator is cancelled. */
class TextAnimator {
    var duration: Long = 1000L
    var animator: ValueAnimator? = null
        private set

    fun start(view: TextView) {
        animator?.cancel()
        animator = ValueAnimator.ofFloat(1f, 0.3f, 1f).also {
            it.duration = duration
            it.repeatCount = ValueAnimator.INFINITE
            it.addUpdateListener { a -> view.alpha = a.animatedValue as Float }
            it.start()
        }
    }
}
