/*
 * Reacts to each ProgressHolder.State pushed by the observed LiveData. A positive progress shows
 * the splash's percentage text and moves its progress animation to a matching frame.
 */
package app.feedback.ui

import android.view.View
import androidx.lifecycle.Observer
import app.feedback.main.databinding.SplashBinding
import app.sdk.progress.state.ProgressHolder
import kotlin.math.max

/**
 * 进度监听：更新进度文字与动画帧
 */
class ProgressObserver<T>(val fragment: GameFragment) : Observer<T> {
    override fun onChanged(value: T) {
        (value as ProgressHolder.State).apply state@{
            if (progress > 0) {

                (fragment.binding as SplashBinding).progressText.apply {
                    text = "${this@state.progress}%"
                    visibility = View.VISIBLE
                }
                (fragment.binding as SplashBinding).progressAnim.apply {
                    // Maps 0–100 onto frames 1–58, e.g. 50 gives 50*58/100 = 29; integer division
                    // gives 0 at 1%, so max lifts it to 1.
                    frame = max(this@state.progress * 58 / 100, 1)
                    visibility = View.VISIBLE
                }
            }
        }
    }
}
