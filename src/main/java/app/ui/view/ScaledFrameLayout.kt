/*
 * Lays out one child at a fixed design size and scales it visually to span the available width.
 * Its own height follows the design aspect ratio, and it acts as a plain FrameLayout until state
 * is 4 and both design sizes are positive.
 */
package app.ui.view

import android.content.Context
import android.widget.FrameLayout
import app.common.text.LookupStrings

// Measures its first child at the design size and scales it to fill the available width.
class ScaledFrameLayout(context: Context) : FrameLayout(
    context, null,
    0
) {
    var designWidth = 0
    var designHeight = 0
    var scale = 1.0f

    var state = 0

    val isContentReady: Boolean
        get() = state == 4 && designWidth > 0 && designHeight > 0

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        if (isContentReady) {
            val child = getChildAt(0) ?: return
            val w = getDefaultSize(suggestedMinimumWidth, widthMeasureSpec)
            val horizontalPadding = paddingStart + paddingEnd
            // Example: a width of 1080 with no padding and a design width of 360 give a scale of
            // 3.0, so a design height of 640 yields a measured height of 1920.
            scale = (w - horizontalPadding) / designWidth.toFloat()
            val h = (designHeight * scale).toInt() + paddingTop + paddingBottom
            setMeasuredDimension(w, h)
            // The child is measured unscaled, and its enlargement comes only from scaleX and
            // scaleY in onLayout.
            child.measure(
                MeasureSpec.makeMeasureSpec(designWidth, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(designHeight, MeasureSpec.EXACTLY)
            )
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        }
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        if (isContentReady) {
            val child = getChildAt(0) ?: return
            val width = r - l
            val height = b - t
            val availWidth = width - paddingStart - paddingEnd
            val availHeight = height - paddingTop - paddingBottom
            // These go negative when the area is larger than the design. The bounds come out at
            // the design size, centred, so scaling about the default centre pivot fills the area;
            // above, overflowX is -360, giving left 360 and right 720.
            val overflowX = (designWidth - availWidth) / 2
            val overflowY = (designHeight - availHeight) / 2

            val scaledWidth = width + overflowX
            val scaledHeight = height + overflowY
            val left = -overflowX + paddingStart
            val right = scaledWidth - paddingEnd
            val top = -overflowY + paddingTop
            val bottom = scaledHeight - paddingBottom
            child.scaleX = scale
            child.scaleY = scale
            child.layout(left, top, right, bottom)
        } else {
            super.onLayout(changed, l, t, r, b)
        }
    }

    companion object {
        init {
            LookupStrings.decode(byteArrayOf(), 227)
        }
    }
}
