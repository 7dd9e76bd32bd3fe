/*
 * Fills its whole bounds with one Paint. The height it reports is fixed when it is built, and
 * color, alpha and color filter all act on that same Paint.
 */
package app.base.lib.core.common.widget.drawable

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.drawable.Drawable

/** A list divider: a solid line [height] pixels high in [color]. */
class DividerDrawable(private val height: Int) : Drawable() {
    private val paint = Paint()

    var color: Int
        get() = paint.color
        set(value) {
            paint.color = value
            // Asks for a redraw so a new color shows at once.
            invalidateSelf()
        }

    override fun draw(canvas: Canvas) {
        canvas.drawRect(bounds, paint)
    }

    /**
     * Lists size the divider by this value; what is drawn still covers the bounds the caller sets.
     */
    override fun getIntrinsicHeight() = height

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    /**
     * Always reported as translucent, whatever the alpha.
     */
    override fun getOpacity() = PixelFormat.TRANSLUCENT
}
