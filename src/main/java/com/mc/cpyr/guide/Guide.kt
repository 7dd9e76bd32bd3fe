/*
 * Draws a dimmed full-screen layer over an activity's decor view, cuts a transparent hole around
 * one target view, lays out helper views beside that hole and turns taps into listener calls.
 * Builder collects the target, the look and the listeners into one Configuration shared with the
 * mask. show adds a MaskView that reads that configuration on every layout, draw and touch, and
 * dismiss removes it. Geometry is recomputed from the target's current window position each time,
 * so the hole follows the target whenever the mask is laid out or redrawn.
 */
package com.mc.cpyr.guide

import android.annotation.SuppressLint
import android.app.Activity
import android.content.Context
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.Paint
import android.graphics.PorterDuff
import android.graphics.PorterDuffXfermode
import android.graphics.Rect
import android.graphics.RectF
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ui.listener.OnPopupDismissListener
import app.ui.listener.OnViewToggleListener

/**
 * A mask over the activity that leaves a hole around a target view and shows [Component]s beside it.
 * The visibility listener hears [OnPopupDismissListener.onDismissStart] when the guide shows and
 * [OnPopupDismissListener.onDismiss] when it goes; taps inside the hole reach the target listener
 * and the slide listener with `true`, taps outside reach the slide listener with `false`.
 */
class Guide private constructor(private val builder: Builder) {

    private var mask: MaskView? = null

    /**
     * Showing means the mask is attached. dismiss clears mask first, so a second dismiss returns
     * at once.
     */
    val isShowing: Boolean get() = mask?.parent != null

    fun show(activity: Activity) {
        if (isShowing) return
        val root = activity.window.decorView as ViewGroup
        val view = MaskView(activity)
        val inflater = LayoutInflater.from(activity)
        // Component views are inflated afresh on each show, so a guide shown again gets new views.
        for (component in builder.components) {
            view.addComponent(component, component.createView(inflater))
        }
        root.addView(view, ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT))
        mask = view
        builder.visibilityListener?.onDismissStart()
    }

    fun dismiss() {
        val view = mask ?: return
        mask = null
        (view.parent as? ViewGroup)?.removeView(view)
        builder.visibilityListener?.onDismiss()
    }

    class Configuration {
        /**
         * Alpha of the black mask, 0 to 255 as Color.argb takes it; 150 leaves the content partly
         * visible.
         */
        var alpha = 150
        var corner = 0
        var padding = 0
        /** 0 a rounded rectangle, 1 a circle. */
        var style = 0
        var outsideTouchable = false
        var autoDismiss = true
    }

    class Builder {
        val configuration = Configuration()
        val config: Configuration get() = configuration
        internal var targetView: View? = null
        internal var visibilityListener: OnPopupDismissListener? = null
        internal var slideListener: OnViewToggleListener? = null
        internal var targetClickListener: OnViewToggleListener? = null
        internal val components = ArrayList<Component>()

        fun setTargetView(view: View) = apply { targetView = view }
        fun setAlpha(alpha: Int) = apply { configuration.alpha = alpha }
        fun setHighTargetCorner(corner: Int) = apply { configuration.corner = corner }
        fun setHighlightCorner(corner: Int) = setHighTargetCorner(corner)
        fun setHighTargetPadding(padding: Int) = apply { configuration.padding = padding }
        fun setHighlightPadding(padding: Int) = setHighTargetPadding(padding)
        fun setHighlightStyle(style: Int) = apply { configuration.style = style }
        fun setOutsideTouchable(touchable: Boolean) = apply { configuration.outsideTouchable = touchable }
        fun setAutoDismiss(dismiss: Boolean) = apply { configuration.autoDismiss = dismiss }
        fun setOnVisibilityChangedListener(listener: OnPopupDismissListener) = apply { visibilityListener = listener }
        fun setOnSlideListener(listener: OnViewToggleListener) = apply { slideListener = listener }
        fun setOnTargetClickListener(listener: OnViewToggleListener) = apply { targetClickListener = listener }
        fun addComponent(component: Component) = apply { components.add(component) }

        fun build(activity: Activity): Guide {
            // The target is the only required piece; without one, build throws
            // IllegalStateException.
            checkNotNull(targetView) { "no target view" }
            return Guide(this)
        }

        fun createGuide(activity: Activity): Guide = build(activity)
    }

    @SuppressLint("ViewConstructor")
    private inner class MaskView(context: Context) : FrameLayout(context) {
        private val paint = Paint(Paint.ANTI_ALIAS_FLAG)
        private val clear = Paint(Paint.ANTI_ALIAS_FLAG).apply {
            xfermode = PorterDuffXfermode(PorterDuff.Mode.CLEAR)
        }
        private val placed = ArrayList<Pair<Component, View>>()

        init {
            setWillNotDraw(false)
            // A software layer gives the mask its own bitmap, so the CLEAR paint erases to
            // transparent pixels rather than through to whatever lies beneath in the window.
            setLayerType(LAYER_TYPE_SOFTWARE, null)
            isClickable = true
        }

        fun addComponent(component: Component, view: View) {
            placed.add(component to view)
            addView(view, LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT))
        }

        /** The target's rectangle in this view's coordinates, padded. */
        fun targetRect(): RectF {
            val target = builder.targetView ?: return RectF()
            val at = IntArray(2)
            val own = IntArray(2)
            target.getLocationInWindow(at)
            getLocationInWindow(own)
            val pad = builder.configuration.padding.toFloat()
            val left = (at[0] - own[0]).toFloat()
            val top = (at[1] - own[1]).toFloat()
            // Example: a target at window (100,300), sized 80 by 40, with the mask at (0,0) and
            // padding 8, gives the rectangle 92,292 to 188,348.
            return RectF(left - pad, top - pad, left + target.width + pad, top + target.height + pad)
        }

        override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
            super.onLayout(changed, l, t, r, b)
            val rect = targetRect()
            val density = resources.displayMetrics.density
            for ((component, view) in placed) {
                val w = view.measuredWidth
                val h = view.measuredHeight
                // Gravity places the view on both axes at once; the anchor then moves it beside
                // the hole on one axis only. With that rectangle, a 120 by 60 view at gravity 48
                // starts at (80,290). Anchor 4 moves y to 348, and a horizontal offset of 10 dp at
                // density 2 moves x to 100.
                var x = when (component.getGravity()) {
                    16 -> rect.left
                    32 -> rect.right - w
                    else -> rect.centerX() - w / 2f
                }
                var y = when (component.getGravity()) {
                    16 -> rect.top
                    32 -> rect.bottom - h
                    else -> rect.centerY() - h / 2f
                }
                when (component.getAnchor()) {
                    1 -> x = rect.left - w
                    2 -> y = rect.top - h
                    3 -> x = rect.right
                    4 -> y = rect.bottom
                }
                x += component.getSpanCount() * density
                y += component.getVerticalOffset() * density
                val out = Rect(x.toInt(), y.toInt(), x.toInt() + w, y.toInt() + h)
                view.layout(out.left, out.top, out.right, out.bottom)
            }
        }

        override fun dispatchDraw(canvas: Canvas) {
            val config = builder.configuration
            paint.color = Color.argb(config.alpha, 0, 0, 0)
            // The fill comes first, then the hole is cleared, then the children are drawn, so the
            // components stay visible even where they overlap the hole.
            canvas.drawRect(0f, 0f, width.toFloat(), height.toFloat(), paint)
            val rect = targetRect()
            if (config.style == 1) {
                // The radius is half the longer side, so a 96 by 56 rectangle gets 48, which
                // spills past the short sides.
                canvas.drawCircle(rect.centerX(), rect.centerY(), maxOf(rect.width(), rect.height()) / 2f, clear)
            } else {
                val corner = config.corner.toFloat()
                canvas.drawRoundRect(rect, corner, corner, clear)
            }
            super.dispatchDraw(canvas)
        }

        @SuppressLint("ClickableViewAccessibility")
        override fun onTouchEvent(event: MotionEvent): Boolean {
            val inside = targetRect().contains(event.x, event.y)
            // Returning false lets an outside tap pass to the views under the mask. Otherwise
            // every event is consumed, so even the target never gets the touch directly and only
            // hears of it through the listeners.
            if (!inside && builder.configuration.outsideTouchable) return false
            // Listeners fire only when the finger lifts, with the inside test taken at that point.
            if (event.action == MotionEvent.ACTION_UP) {
                val target = builder.targetView
                if (inside) builder.targetClickListener?.onToggle(target, true)
                builder.slideListener?.onToggle(target, inside)
                if (builder.configuration.autoDismiss) dismiss()
            }
            return true
        }
    }
}
