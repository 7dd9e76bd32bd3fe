/*
 * Draws a CardView whose four corners can each have their own radius, read from layout attributes.
 * The radii are fixed at construction, and every onDraw rebuilds the rounded path over the current
 * drawing bounds and clips to it before CardView draws.
 */
package com.mc.cpyr.molule_change_background.view.widget

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.graphics.Rect
import android.graphics.RectF
import android.util.AttributeSet
import androidx.cardview.widget.CardView
import core.module.shared.res.Styleable

class RadiusCardView : CardView {

    val path = Path()

    val topLeftRadius: Float
    val topRightRadius: Float
    val bottomLeftRadius: Float
    val bottomRightRadius: Float

    /**
     * Indices follow the styleable array: 0 and 1 are the bottom corners and 2 and 3 the top. A
     * missing attribute gives radius 0, a square corner.
     */
    constructor(context: Context, attrs: AttributeSet?) : super(context, attrs, 0) {
        val array = context.obtainStyledAttributes(attrs, Styleable.RadiusCardView)
        topLeftRadius = array.getDimension(2, 0F)
        topRightRadius = array.getDimension(3, 0F)
        bottomLeftRadius = array.getDimension(0, 0F)
        bottomRightRadius = array.getDimension(1, 0F)
        array.recycle()
    }

    /**
     * getDrawingRect includes the scroll offset, so the clip follows the visible area.
     */
    fun getRectF(): RectF {
        return Rect().let {
            getDrawingRect(it)
            RectF(it)
        }
    }

    override fun onDraw(canvas: Canvas) {
        val rectF = getRectF()
        path.reset()
        // The array holds an x,y pair per corner, clockwise from top-left. With topLeft 12 and the
        // rest 0 it reads 12,12,0,0,0,0,0,0.
        path.addRoundRect(
            rectF, floatArrayOf(
                topLeftRadius,
                topLeftRadius,
                topRightRadius,
                topRightRadius,
                bottomRightRadius,
                bottomRightRadius,
                bottomLeftRadius,
                bottomLeftRadius
            ), Path.Direction.CW
        )

        // The clip must be set before super.onDraw so that what CardView draws is clipped.
        canvas.clipPath(path)
        super.onDraw(canvas)
    }
}
