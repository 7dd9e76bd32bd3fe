/*
 * On each animation frame, stores the animated progress value and moves the label so its centre
 * tracks the matching point across two consecutive progress bars.
 */
package app.ui.progress2

import android.animation.ValueAnimator
import androidx.constraintlayout.widget.ConstraintLayout
import com.mc.cpyr.lib_common.widgets.CashProgressLayout

class ProgressAnimatorUpdater(private val progressLayout: CashProgressLayout) : ValueAnimator.AnimatorUpdateListener {

    override fun onAnimationUpdate(animation: ValueAnimator) {
        val toInt = animation.animatedValue as Int
        progressLayout.mProgress.set(toInt)
        val point = IntArray(2)
        progressLayout.binding.progressBar.getLocationInWindow(point)
        // The first bar's window x is the origin; for example, a 300px bar with max 30 at value 15
        // puts the label's centre 300/30*15 = 150px past it.
        val width1 = point[0]
        // Values up to 30 fall on the first bar, the rest on the second bar
        val down =
            if (toInt <= 30) {
                (width1 + (progressLayout.binding.progressBar.width.toFloat() / progressLayout.binding.progressBar.max * toInt).toInt() - progressLayout.binding.label.width / 2)
            } else {
                (width1 + progressLayout.binding.progressBar.width + (progressLayout.binding.secondBar.width.toFloat() / progressLayout.binding.secondBar.max * (toInt - 30)).toInt() - progressLayout.binding.label.width / 2)
            }

        val lmp = progressLayout.binding.label.layoutParams
        // Only constraint layout params get the new margin; any other params leave the label where
        // it is.
        if (lmp != null && lmp is ConstraintLayout.LayoutParams) {
            lmp.marginStart = down
            progressLayout.binding.label.layoutParams = lmp
        }
    }
}
