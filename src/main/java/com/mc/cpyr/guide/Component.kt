package com.mc.cpyr.guide

import android.view.LayoutInflater
import android.view.View

/**
 * A view shown beside the highlighted target of a [Guide]: where it sits ([getAnchor]: 1 left,
 * 2 above, 3 right, 4 below, else over the target), how it lines up ([getGravity]: 16 start,
 * 32 end, 48 centre) and its offsets in dp.
 */
interface Component {
    fun createView(inflater: LayoutInflater): View

    fun getAnchor(): Int

    fun getGravity(): Int

    /** Horizontal offset in dp. */
    fun getSpanCount(): Int

    /** Vertical offset in dp. */
    fun getVerticalOffset(): Int
}
