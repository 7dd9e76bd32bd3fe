package com.mc.cpyr.module_photo.widget

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout

/**
 * PhotoModule : com.mc.cpyr.module_photo.widget.
 * @describe :测量时通过 OnMeasureListener 回调自身宽高
 */
class CameraMeasureFrameLayout (context: Context, attrs: AttributeSet?): FrameLayout(context,attrs){

    /**
     * Measure
     *
     * @param widthMeasureSpec Measure Width Requirement.
     * @param heightMeasureSpec Measure Height Requirement.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        onMeasureListener?.onMeasured(View.MeasureSpec.getSize(widthMeasureSpec),
            View.MeasureSpec.getSize(heightMeasureSpec))
    }

    /**
     * Measure result callback
     *
     * @property onMeasured  Call back a width/height as measure result.
     *
     */

    interface OnMeasureListener {
        fun onMeasured(width: Int, height: Int)
    }

    var onMeasureListener: OnMeasureListener? = null

}
