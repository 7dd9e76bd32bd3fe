/*
 * A dimmed full-size layer with a centred white hint; root must be set to the parent holding the
 * view, or a tap leaves it in place.
 */
package com.mc.cpyr.lib_common.guide

import android.content.Context
import android.graphics.Color
import android.ngctsxjt.jbfctseasy.R
import android.view.Gravity
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView

/** The first-run hint over the whole window; a tap takes it off [root]. */
class GuideView(context: Context) : FrameLayout(context) {

    var root: ViewGroup? = null

    init {
        // An alpha of 0x99 is about 60% opaque black.
        setBackgroundColor(0x99000000.toInt())
        addView(TextView(context).apply {
            setText(R.string.s4f_guide_swipe)
            setTextColor(Color.WHITE)
        }, LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.CENTER))
        setOnClickListener { root?.removeView(this) }
    }
}
