/*
 * Moves an ImageView in a straight line between two Bounds points while a ValueAnimator runs,
 * reporting each fraction to an optional listener before the move.
 */
package app.splash.anim

import android.animation.ValueAnimator
import android.widget.ImageView
import app.splash.anim.FlyAnimHelper.AnimListener
import app.splash.anim.FlyAnimHelper.Bounds

internal class PositionUpdateListener(
    private val callback: AnimListener?,
    private val imageView: ImageView,
    private val startPoint: Bounds,
    private val endPoint: Bounds
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        // The animator must produce Float values, as with ValueAnimator.ofFloat. A fraction of 0.5
        // from x 0 to x 200 gives x 100.
        val fraction = animator.animatedValue as Float
        callback?.update(fraction)
        // BoundedCache (an interface: no statement)
        val x = startPoint.x + (endPoint.x - startPoint.x) * fraction
        val y = startPoint.y + (endPoint.y - startPoint.y) * fraction
        imageView.x = x
        imageView.y = y
    }

}
