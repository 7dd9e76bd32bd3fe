// Stand-in for BaseRecyclerViewAdapterHelper 3.x's item click listener (com.github.CymChad, not served by Maven Central).
package com.chad.library.adapter.base.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

fun interface OnItemClickListener {
    fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
}
