package app.splash.anim

import android.animation.ValueAnimator
import android.widget.ImageView
import app.feature.splash.helper.anim.FlyAnimation.AnimListener
import app.feature.splash.helper.anim.FlyAnimation.Bounds

internal class PositionUpdateListener(
    private val callback: AnimListener?,
    private val imageView: ImageView,
    private val startPoint: Bounds,
    private val endPoint: Bounds
) : ValueAnimator.AnimatorUpdateListener {
    override fun onAnimationUpdate(animator: ValueAnimator) {
        val fraction = animator.animatedValue as Float
        callback?.update(fraction)
        BoundedCache
        val x = startPoint.x + (endPoint.x - startPoint.x) * fraction
        val y = startPoint.y + (endPoint.y - startPoint.y) * fraction
        imageView.x = x
        imageView.y = y
    }

}
