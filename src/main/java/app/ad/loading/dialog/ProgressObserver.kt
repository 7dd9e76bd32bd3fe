/*
 * Mirrors AnimationState updates onto the presenter's AdLoadingDialog. A labeled state carries a
 * percentage that sets both the text and the bar. An ended state marks the animation done and lets
 * finishIfReady close the dialog.
 */
package app.ad.loading.dialog

import androidx.lifecycle.Observer
import animation.tween.AnimationState
import o000OO0O.oOOoOOOo.oOo00OoO_2

internal class ProgressObserver<T>(
    private val holder: ProgressPresenter
) : Observer<T> {

    override fun onChanged(state: T) {
        // The cast throws ClassCastException if this observer is attached to data that is not
        // AnimationState.
        val s = state as AnimationState

        if (s.isLabeled) {

            // 标签内容为百分比数值
            val stepLabel = s.label ?: return

            try {
                // A label of "42.7" goes through toFloat and is truncated to 42. A non-numeric
                // label throws and lands in the catch.
                val percent = stepLabel
                    .toFloat()
                    .toInt()

                AdLoadingDialog.getBinding(holder.dialog)
                    .progressText
                    .text = "$percent%"

                AdLoadingDialog.getBinding(holder.dialog)
                    .progressBar
                    .progress = percent

            } catch (e: Exception) {

                AdLoadingDialog.logger
                    .tag(AdLoadingDialog.TAG)
                    .log(
                        oOo00OoO_2.oOOooOo0(byteArrayOf(), 119)
                            + e.message
                    )

                AdLoadingDialog.getBinding(holder.dialog)
                    .progressBar
                    .progress = 10
            }

        } else if (s.isEnded) {

            // Set before finishIfReady so that method sees the animation as finished.
            holder.dialog.animationDone = true

            AdLoadingDialog.finishIfReady(holder.dialog)
        }
    }
}
