/*
 * Draws a dashed red rectangle over the frame's children after they are drawn. While the view is
 * shown, it shifts the dash phase and posts another frame, so the dashes crawl around the edge.
 * Once the view is hidden, the phase stops advancing until some other invalidation redraws it.
 */
package androidx.appcompat.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.DashPathEffect
import android.graphics.Paint
import android.util.AttributeSet
import android.widget.FrameLayout

/**
 * A frame whose dashed border runs around its edge while it is shown.
 */
class RunningBorderView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private val density = resources.displayMetrics.density
    private val dash = 6 * density
    private var phase = 0f

    private val paint = Paint(Paint.ANTI_ALIAS_FLAG).apply {
        style = Paint.Style.STROKE
        strokeWidth = 2 * density
        color = Color.RED
    }

    init {
        setWillNotDraw(false)
    }

    override fun dispatchDraw(canvas: Canvas) {
        super.dispatchDraw(canvas)
        // Insetting by half the stroke width keeps the whole stroke inside the view instead of
        // clipping its outer half.
        val half = paint.strokeWidth / 2
        paint.pathEffect = DashPathEffect(floatArrayOf(dash, dash), phase)
        canvas.drawRect(half, half, width - half, height - half, paint)
        if (isShown) {
            // move the dashes on by one step each frame
            phase = (phase - density) % (2 * dash)
            postInvalidateOnAnimation()
        }
    }
}
