/*
 * Shows the items of a generic list as TextViews in a ViewFlipper. Flip interval, animation
 * duration, text style, gravity and an in/out animation pair are read once from XML attributes in
 * init. buildItemView turns one item into a TextView and tags it with messagePosition, which
 * position later reads back from the shown view. Clicks go to onItemClickListener with that
 * position.
 */
package com.mc.cpyr.lib_common.widgets.marqueeview

import android.content.Context
import android.graphics.Color
import android.graphics.Typeface
import android.ngctsxjt.jbfctseasy.R
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView
import android.widget.ViewFlipper
import app.core.base.common.CommonStyleables
import app.core.base.common.widgets.marquee.MarqueeItem
import androidx.core.content.res.ResourcesCompat

class MarqueeView<T>(
    context: Context, attrs: AttributeSet?
) : ViewFlipper(context, attrs) {


    //翻页时间
    private var flipInterval = 3000
    /**
     * Written into the tag of each view built by buildItemView, so it must be set before each
     * call.
     */
    var messagePosition = 0
    /**
     * True only when the XML gave a duration attribute; otherwise animationDuration keeps 1000.
     */
    var durationSet = false
    var animationDuration = 1000
    var textColor = Color.BLACK
    var textSize = 14

    //是否单行
    var singleLine = false

    //对齐
    var gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT

    //字体
    var typeface: Typeface? = null

    //动画类型
    var animationType = 0
    var outAnimationRes = R.anim.oll

    var inAnimationRes = R.anim.e_8

    //数据
    var messages: List<T> = ArrayList()
    var onItemClickListener: OnItemClickListener? = null

    var animating = false

    /**
     * Reads the tag from the child currently shown, so it is the index of the displayed item, not
     * of the one being built.
     */
    val position: Int
        get() {
            val view = currentView
            return view.tag as Int
        }

    init {

        // The indices below are positions in CommonStyleables.MARQUEE_VIEW; the array is recycled
        // at the end of init.
        val a = context.obtainStyledAttributes(attrs, CommonStyleables.MARQUEE_VIEW, 0, 0)
        flipInterval = a.getInteger(4, flipInterval)
        durationSet = a.hasValue(0)
        animationDuration =
            a.getInteger(0, animationDuration)
        singleLine = a.getBoolean(5, false)
        if (a.hasValue(7)) {
            textSize =
                a.getDimension(7, textSize.toFloat()).toInt()
            // getDimension returns pixels, and dividing by density gives the value
            // TextView.textSize reads as sp: 42px at density 3.0 becomes 14.
            textSize = (textSize / context.resources.displayMetrics.density).toInt()
        }
        textColor = a.getColor(6, textColor)
        val fontRes = a.getResourceId(2, 0)
        if (fontRes != 0) {
            typeface = ResourcesCompat.getFont(context, fontRes)
        }
        when (a.getInt(3, 0)) {
            0 -> gravity = Gravity.CENTER_VERTICAL or Gravity.LEFT
            1 -> gravity = Gravity.CENTER_VERTICAL or Gravity.CENTER_HORIZONTAL
            2 -> gravity = Gravity.CENTER_VERTICAL or Gravity.RIGHT
        }
        if (a.hasValue(1)) {
            animationType =
                a.getInt(1, animationType)
            // An unknown type number keeps the pair set at declaration, which is the same as type
            // 0.
            when (animationType) {
                0 -> {
                    inAnimationRes = R.anim.e_8
                    outAnimationRes = R.anim.oll
                }
                1 -> {
                    inAnimationRes = R.anim.csl
                    outAnimationRes = R.anim.r9f
                }
                2 -> {
                    inAnimationRes = R.anim.utr
                    outAnimationRes = R.anim.yz2
                }
                3 -> {
                    inAnimationRes = R.anim.gru
                    outAnimationRes = R.anim.ij_
                }
            }
        } else {
            inAnimationRes = R.anim.e_8
            outAnimationRes = R.anim.oll
        }

        a.recycle()

        setFlipInterval(flipInterval)
    }

    //动画显示文字
    fun buildItemView(message: T): TextView {
        //缓存中获取view
        var tv = getChildAt((displayedChild + 1) % 3) as TextView?
        if (tv == null) {
            // There is no child at slot (displayedChild + 1) % 3, for example child 1 while child
            // 0 is shown, so a new styled TextView is made; a reused child keeps its earlier style
            // and listener.
            tv = TextView(context)
            tv.gravity = Gravity.CENTER_VERTICAL or gravity
            tv.setTextColor(textColor)
            tv.textSize = textSize.toFloat()
            tv.includeFontPadding = true
            tv.isSingleLine = singleLine
            if (singleLine) {
                tv.maxLines = 1
                tv.ellipsize = TextUtils.TruncateAt.END
            }
            typeface?.let { tv.typeface = it }
            tv.setOnClickListener {
                // The position comes from the tag of the view displayed at click time, while the
                // clicked view is passed as the second argument.
                if (onItemClickListener != null) {
                    onItemClickListener?.onItemClick(position, it as TextView)
                }
            }
        }

        // Plain text is shown as is, a MarqueeItem through displayText, and any other type blanks
        // the view.
        when (message) {
            is CharSequence -> tv.text = message as CharSequence
            is MarqueeItem -> tv.text = message.displayText()
            else -> tv.text = ""
        }
        tv.tag = messagePosition
        return tv
    }

    interface OnItemClickListener {
        fun onItemClick(position: Int, textView: TextView)
    }

    companion object {
        @JvmField
        val ZERO = 0
    }
}
