/*
 * Overlay layout that inflates its own data-bound content and removes itself from viewGroup on the
 * first touch anywhere on it. highLightRect and tranTargetPointF are lateinit, so reading either
 * before a caller assigns it throws.
 */
package app.ui.guide

import android.app.Activity
import android.content.Context
import android.graphics.PointF
import android.graphics.Rect
import android.ngctsxjt.jbfctseasy.R
import android.util.AttributeSet
import android.util.Log
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.ViewGroup
import android.widget.RelativeLayout
import androidx.databinding.DataBindingUtil
import app.ui.binding3.CountdownObserver
import app.util.text.codec.bytes.ByteStringDecoder

/**
 * 遮罩层，触摸时从 viewGroup 中移除自身
 */
class HighlightOverlayView(
    ctx: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RelativeLayout(
    ctx, attrs, defStyle
) {

    lateinit var binding: CountdownObserver

    var viewGroup: ViewGroup? = null

    lateinit var highLightRect: Rect

    lateinit var tranTargetPointF: PointF

    var activity: Activity? = null
    var canTouchOtherView = false


    init {
        Log.d(ByteStringDecoder.decode(byteArrayOf(), 9), ByteStringDecoder.decode(byteArrayOf(), 53))
        // Passing true for attachToRoot adds the inflated layout as this view's child and returns
        // its binding.
        binding = DataBindingUtil.inflate(
            LayoutInflater.from(context), R.layout.lij, this, true
        )
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        // If viewGroup is null nothing is removed, yet the touch is still consumed, so views
        // beneath never receive it.
        viewGroup?.removeView(this)
        return true
    }
}
