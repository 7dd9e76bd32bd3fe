package com.mc.cpyr.module_wallpaper.view.widget

import android.content.Context

import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import o000OO0O.oO0OOoo0.ooO00oo.o0o00Oo0

import app.wallpaper.popup.PageScrollListener
import app.wallpaper.popup.ViewPagerAttachListener

class ViewPagerLayoutManager : LinearLayoutManager {

    var snapHelper = o0o00Oo0()
    var currentPosition: Int = 0
    var pageChangeListener: PageScrollListener? = null
    var recyclerView: RecyclerView? = null
    val childAttachListener = ViewPagerAttachListener(this)

    constructor(context: Context) : super(RecyclerView.VERTICAL, false) {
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
                val select = snapHelper.OOOO(this) ?: return
                val position = oOOooO0O(select)
                if (pageChangeListener != null && o000ooO() == 1)
                    pageChangeListener!!.onPageChanged(position, position == o000o00O() - 1)
            }
            RecyclerView.SCROLL_STATE_DRAGGING -> {
                val select = snapHelper.OOOO(this) ?: return
                oOOooO0O(select)
            }
            RecyclerView.SCROLL_STATE_SETTLING -> {
                val select = snapHelper.OOOO(this) ?: return
                oOOooO0O(select)
            }
        }
    }

    override fun onAttachedToWindow(view: RecyclerView) {
        snapHelper.oo0oOo0(view)
        recyclerView = view
        recyclerView?.addOnChildAttachStateChangeListener(childAttachListener)
    }

    override fun scrollVerticallyBy(dy: Int, recycler: RecyclerView.Recycler, state: RecyclerView.State): Int {
        currentPosition = dy
        return if (mOrientation == RecyclerView.HORIZONTAL) 0 else scrollBy(dy, recycler, state)
    }

}
