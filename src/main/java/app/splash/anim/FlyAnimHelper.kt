/*
 * Copies a view's image into overlay ImageViews and moves them across a container toward another
 * view. startFlyAnimation measures both views relative to the container and adds each copy at the
 * source bounds. It then starts a ValueAnimatorTween with a FlyAnimCallback, whose observer calls
 * applyInterpolatedBounds with each progress value to move and resize the copy. AnimListener
 * receives start, end and progress events.
 */
package app.splash.anim

import android.animation.Animator
import android.graphics.drawable.Drawable
import android.util.Log
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.ImageView
import app.common.ui.base.ext.lifecycle.asLifecycleOwner
import animation.tween.ValueAnimatorTween
import app.codec.builder.helper.ByteDecoderHelper
import app.common.text.LookupStrings
import o000OO0O.oOOoOOOo.oOo00OoO_2

object FlyAnimHelper {

    /**
     * Lets a source view supply the drawable to copy; startFlyAnimation prefers it over an
     * ImageView's drawable or the view's background.
     */
    interface DrawableProvider {
        fun getDrawable(): Drawable
    }

    /**
     * Holds position and size in pixels, with x and y relative to the container's top-left corner
     * as computed in startFlyAnimation.
     */
    class Bounds {
        var x: Int = 0
        var y: Int = 0
        var width: Int = 0
        var height: Int = 0

        constructor(x: Int, y: Int, width: Int, height: Int) {
            this.x = x
            this.y = y
            this.width = width
            this.height = height
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) {
                return true
            } else if (other is Bounds) {
                if (
                    x == other.x &&
                    y == other.y &&
                    width == other.width &&
                    height == other.height) {
                    return true
                }
            }
            return false
        }

        /**
         * Combines the fields with multiplier 31, consistent with equals; Bounds(1, 2, 3, 4) gives
         * ((1*31+2)*31+3)*31+4 = 31810.
         */
        override fun hashCode(): Int {
            var result = x
            result = 31 * result + y
            result = 31 * result + width
            result = 31 * result + height
            return result
        }

        override fun toString(): String {
            val builder = StringBuilder()
                .append(oOo00OoO_2.oOOooOo0(byteArrayOf(), 179)).append(x)
                .append(LookupStrings.decode(byteArrayOf(), 238)).append(y)
                .append(LookupStrings.decode(byteArrayOf(), 163)).append(width)
                .append(oOo00OoO_2.oOOooOo0(byteArrayOf(), 42))
                .append(height)
            return ByteDecoderHelper.appendAndBuild(byteArrayOf(2), 43, builder)
        }
    }

    interface AnimListener {
        fun onAnimationStart(animation: Animator)
        fun onAnimationEnd(animation: Animator)
        fun update(progress: Float)
    }

    /**
     * Blends each field linearly from fromBounds toward toBounds. Progress 0 yields the start and
     * 1 yields the end, so with x going from 0 to 100, progress 0.25 sets the icon's x to 25.
     */
    fun applyInterpolatedBounds(
        icon: View,
        fromBounds: Bounds,
        toBounds: Bounds,
        progress: Float
    ) {
        val fromX = fromBounds.x
        val toX = toBounds.x
        val fromY = fromBounds.y
        val toY = toBounds.y
        val fromWidth = fromBounds.width
        val toWidth = toBounds.width
        val fromHeight = fromBounds.height
        val toHeight = toBounds.height

        val interpolatedX = fromX + (toX - fromX) * progress
        val interpolatedY = fromY + (toY - fromY) * progress
        val interpolatedWidth = fromWidth + (toWidth - fromWidth) * progress
        val interpolatedHeight = fromHeight + (toHeight - fromHeight) * progress

        icon.x = interpolatedX
        icon.y = interpolatedY
        // Size is set through the layout params, which are reassigned so the view is laid out
        // again. Sizes are truncated: a width going from 40 to 81 at progress 0.5 becomes 60, not
        // 60.5.
        val layoutParams = icon.layoutParams
        layoutParams.width = interpolatedWidth.toInt()
        layoutParams.height = interpolatedHeight.toInt()
        icon.layoutParams = layoutParams
    }

    /**
     * 将 from 的图标复制 count 份，依次（每份延迟 200ms）从 from 飞到 to，只有第一份回调 listener
     */
    fun startFlyAnimation(
        container: ViewGroup?,
        from: View?,
        to: View?,
        count: Int,
        listener: AnimListener
    ) {
        // A non-positive count logs a warning and creates no copies.
        if (count <= 0) {
            Log.w(oOo00OoO_2.oOOooOo0(byteArrayOf(), 103), LookupStrings.decode(byteArrayOf(), 39) + count)
            return
        }
        // Only iteration 0 keeps the listener and later copies get null, so start, end and
        // progress events are reported once.
        var callback: AnimListener? = listener
        for (i in 0 until count) {
            if (i != 0) {
                callback = null
            }
            // Copies are staggered, so the third copy (i = 2) starts 400 ms after the first.
            val delay = 200L * i
            // Missing views skip only this copy with a warning, so the check is repeated for every
            // copy.
            if (container == null || from == null || to == null) {
                Log.w(
                    /* tag = */
                    LookupStrings.decode(byteArrayOf(), 19),
                    /* msg = */
                    LookupStrings.decode(byteArrayOf(), 29) + container +
                        LookupStrings.decode(byteArrayOf(), 143) + from +
                        oOo00OoO_2.oOOooOo0(byteArrayOf(), 158) + to
                )
                continue
            }
            if (delay < 0L) {
                Log.w(oOo00OoO_2.oOOooOo0(byteArrayOf(), 67), LookupStrings.decode(byteArrayOf(), 223) + delay)
                continue
            }
            // Window coordinates of all three views are taken so that subtracting the container's
            // gives positions inside it. For example, a source at window x 150 in a container at
            // 50 starts at x 100.
            val cLoc = IntArray(2)
            val fLoc = IntArray(2)
            val tLoc = IntArray(2)

            container.getLocationInWindow(cLoc)
            from.getLocationInWindow(fLoc)
            to.getLocationInWindow(tLoc)

            val fromBounds = Bounds(fLoc[0] - cLoc[0], fLoc[1] - cLoc[1], from.width, from.height)

            val toBounds = Bounds(tLoc[0] - cLoc[0], tLoc[1] - cLoc[1], to.width, to.height)

            // The copy is added at the source's size and position, so it overlays the source
            // before it moves.
            val icon = ImageView(container.context)
            if (from is DrawableProvider) {
                icon.setImageDrawable((from as DrawableProvider).getDrawable())
            } else if (from is ImageView) {
                icon.setImageDrawable((from as ImageView).getDrawable())
            } else {
                icon.background = from.background
            }
            icon.x = fromBounds.x.toFloat()
            icon.y = fromBounds.y.toFloat()
            container.addView(
                icon,
                ViewGroup.LayoutParams(fromBounds.width, fromBounds.height)
            )

            // If the source view's context yields no lifecycle owner, no tween is created for this
            // copy.
            val owner = from.context.asLifecycleOwner()

            owner?.let {
                ValueAnimatorTween(
                    it,
                    FlyAnimCallback(
                        it,
                        callback,
                        icon,
                        fromBounds,
                        toBounds,
                        container,
                        delay
                    )
                ).apply {
                    // Values run from 0f to 1f, the range applyInterpolatedBounds treats as start
                    // to end.
                    startDelayed(
                        delay,
                        800L,
                        AccelerateDecelerateInterpolator(),
                        0f, 1f
                    )
                }
            }
        }
    }
}
