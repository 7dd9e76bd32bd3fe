package app.ads.feed.list.item

import android.util.SparseIntArray
import android.view.ViewGroup
import androidx.annotation.LayoutRes
import app.adapter.entity.SpanSizeProvider
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** A list adapter whose item layout is chosen by the item's span size. */
abstract class SpanSizeAdapter<T : SpanSizeProvider>(data: MutableList<T>) : BaseQuickAdapter<T, BaseViewHolder>(0, data) {

    private val layouts = SparseIntArray()

    fun addItemType(type: Int, @LayoutRes layoutResId: Int) {
        layouts.put(type, layoutResId)
    }

    override fun getDefItemViewType(position: Int): Int = data[position].getSpanSize()

    override fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): BaseViewHolder =
        createBaseViewHolder(parent, layouts.get(viewType))
}
