/*
 * Vertical linear layout manager that makes a RecyclerView page one item at a time. On attach it
 * binds a PagerSnapHelper and registers a child attach listener built with this manager. When
 * scrolling comes to rest, it asks the snap helper for the snapped view and reports that view's
 * position to pageChangeListener, along with whether it is the last item. The manager must be
 * attached to a window before any snapping or child callbacks happen.
 */
package com.mc.cpyr.module_wallpaper.view.widget

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import androidx.recyclerview.widget.PagerSnapHelper

import app.wallpaper.popup.PageScrollListener
import app.wallpaper.popup.ViewPagerAttachListener

class ViewPagerLayoutManager : LinearLayoutManager {

    var snapHelper = PagerSnapHelper()
    var currentPosition: Int = 0
    var pageChangeListener: PageScrollListener? = null
    var recyclerView: RecyclerView? = null
    /**
     * Built with this manager as its argument; it is registered on the RecyclerView only in
     * onAttachedToWindow.
     */
    val childAttachListener = ViewPagerAttachListener(this)

    constructor(context: Context) : super(context, RecyclerView.VERTICAL, false) {
    }

    /**
     * 当正在摆放item布局的时候调用，也就是初始化时摆放item布局。
     */
    override fun onLayoutChildren(recycler: RecyclerView.Recycler, state: RecyclerView.State) {
        super.onLayoutChildren(recycler, state)
    }

    override fun scrollHorizontallyBy(dx: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        currentPosition = dx
        return super.scrollHorizontallyBy(dx, recycler, state)
    }

    override fun onScrollStateChanged(state: Int) {
        when (state) {
            RecyclerView.SCROLL_STATE_IDLE -> {
                val select = snapHelper.findSnapView(this) ?: return
                val position = getPosition(select)
                // Reports only when exactly one child is laid out, so nothing fires while a second
                // page is still partly on screen; with 5 items, coming to rest on position 4
                // passes true as the last-page flag.
                if (pageChangeListener != null && childCount == 1)
                    pageChangeListener!!.onPageChanged(position, position == itemCount - 1)
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                val select = snapHelper.findSnapView(this) ?: return
                getPosition(select)
            }
            RecyclerView.SCROLL_STATE_SETTLING -> {
                val select = snapHelper.findSnapView(this) ?: return
                getPosition(select)
            }
        }
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        // Binding the snap helper here makes flings settle on a single item, which the
        // findSnapView calls in onScrollStateChanged rely on.
        snapHelper.attachToRecyclerView(view)
        recyclerView = view
        recyclerView?.addOnChildAttachStateChangeListener(childAttachListener)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        currentPosition = dy
        // In horizontal orientation this returns 0, so vertical drags move nothing.
        return if (orientation == RecyclerView.HORIZONTAL) 0 else super.scrollVerticallyBy(dy, recycler, state)
    }

}
