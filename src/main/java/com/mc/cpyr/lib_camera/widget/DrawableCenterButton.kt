/*
 * Centers a button's text and one side drawable as a single block by resetting the right padding
 * and shifting the canvas before the normal draw.
 */
package com.mc.cpyr.lib_camera.widget

import android.content.Context
import android.graphics.Canvas
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/**
 * Button that draws its left (or right) drawable and text centered together.
 */
class DrawableCenterButton : AppCompatButton {

    constructor(context: Context, set: AttributeSet) : super(context, set) {

    }

    override fun onDraw(canvas: Canvas?) {
        val trr = compoundDrawables//获取drawableleft
        if (trr != null) {
            // The left drawable is used when set, otherwise the right one; if neither exists its
            // width counts as zero.
            val drawable = if (trr[0] != null) {
                trr[0]
            } else {
                trr[2]
            }
            val t = paint.measureText(text.toString())
            val contentWidth = t + (drawable?.intrinsicWidth ?: 0) + compoundDrawablePadding
            setPadding(0, 0, (width - contentWidth).toInt(), 0)//这里重新制定了padding
            // Example: width 200, text 80, icon 24, drawable padding 8 give content 112, right
            // padding 88 and a 44-pixel shift.
            val tx = ((width - contentWidth) / 2).toFloat()
            canvas?.translate(tx, 0f)//平移
        }
        super.onDraw(canvas)
    }

}
