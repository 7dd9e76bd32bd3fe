package app.recycler.adapter.base.module.listener

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter

/** Hears a click on an item of a list adapter. */
interface LoadMoreListener {
    fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int)
}
