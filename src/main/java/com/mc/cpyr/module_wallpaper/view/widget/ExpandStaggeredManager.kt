/*
 * Staggered grid layout manager that passes its constructor arguments and vertical scrolling
 * straight to StaggeredGridLayoutManager, so it lays out and scrolls exactly like the base class.
 */
package com.mc.cpyr.module_wallpaper.view.widget

import android.content.Context
import android.util.AttributeSet

import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.StaggeredGridLayoutManager

class ExpandStaggeredManager:StaggeredGridLayoutManager{

    constructor(context: Context?, set: AttributeSet?, i: Int, i1: Int):super(context, set, i, i1){

    }

    override fun scrollVerticallyBy(i: Int, recycler: RecyclerView.Recycler?, state: RecyclerView.State?): Int {
        return super.scrollVerticallyBy(i, recycler, state)
    }
}
