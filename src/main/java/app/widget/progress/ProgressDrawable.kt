/*
 * Draws a 270° stroked arc whose start angle follows the drawable's level; each level change
 * redraws it.
 */
package app.widget.progress

import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.RectF
import android.graphics.drawable.Drawable

/** An indeterminate spinner: an arc that turns with the drawable's level. */
class ProgressDrawable : Drawable() {

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 6f
        color = 0xFF3D7BF7.toInt()
    }
    private val oval = RectF()

    override fun draw(canvas: Canvas) {
        val b = bounds
        val inset = paint.strokeWidth
        // Insetting by the full stroke width keeps the stroke, which is centred on the oval,
        // inside the bounds.
        oval.set(b.left + inset, b.top + inset, b.right - inset, b.bottom - inset)
        // Levels run 0 to 10000 over one turn: level 2500 starts the arc at 90°, and the 270°
        // sweep leaves a 90° gap.
        canvas.drawArc(oval, level * 360f / 10000f, 270f, false, paint)
    }

    override fun onLevelChange(level: Int): Boolean {
        invalidateSelf()
        // Returning true tells the caller that the drawable's look changed.
        return true
    }

    override fun setAlpha(alpha: Int) {
        paint.alpha = alpha
    }

    override fun setColorFilter(colorFilter: ColorFilter?) {
        paint.colorFilter = colorFilter
    }

    @Deprecated("Deprecated in Java")
    override fun getOpacity(): Int = PixelFormat.TRANSLUCENT
}
