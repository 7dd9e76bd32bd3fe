// Stand-in for BaseRecyclerViewAdapterHelper 3.x (com.github.CymChad, not served by Maven Central): a list adapter over one item layout.
package com.chad.library.adapter.base

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.chad.library.adapter.base.listener.OnItemClickListener
import com.chad.library.adapter.base.viewholder.BaseViewHolder

abstract class BaseQuickAdapter<T, VH : BaseViewHolder>(
    private val layoutResId: Int,
    data: MutableList<T>? = null
) : RecyclerView.Adapter<VH>() {

    var data: MutableList<T> = data ?: ArrayList()
        private set

    private var onItemClickListener: OnItemClickListener? = null
    private val childClickViewIds = LinkedHashSet<Int>()
    private var recyclerView: RecyclerView? = null

    /** The context of the list this adapter is attached to. */
    val context: Context
        get() = recyclerView!!.context

    protected abstract fun convert(holder: VH, item: T)

    /** Puts [list] into the adapter's own list (as the library does: a list handed to the constructor sees it). */
    fun setList(list: Collection<T>?) {
        if (list !== data) {
            val items = list?.toList().orEmpty()
            data.clear()
            data.addAll(items)
        }
        notifyDataSetChanged()
    }

    /** Takes [list] itself as the adapter's data. */
    fun setNewData(list: MutableList<T>?) {
        data = list ?: ArrayList()
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: OnItemClickListener?) {
        onItemClickListener = listener
    }

    fun getItem(position: Int): T = data[position]

    /** Child views of each item that take clicks of their own. */
    fun addChildClickViewIds(vararg viewIds: Int) {
        viewIds.forEach { childClickViewIds.add(it) }
    }

    override fun onAttachedToRecyclerView(recyclerView: RecyclerView) {
        super.onAttachedToRecyclerView(recyclerView)
        this.recyclerView = recyclerView
    }

    override fun getItemCount(): Int = data.size

    override fun getItemViewType(position: Int): Int = getDefItemViewType(position)

    /** The view type of the item at [position]; one type unless a subclass tells them apart. */
    protected open fun getDefItemViewType(position: Int): Int = 0

    /** A holder over the item layout; a subclass may pick the layout by [viewType]. */
    protected open fun onCreateDefViewHolder(parent: ViewGroup, viewType: Int): VH = createBaseViewHolder(parent, layoutResId)

    @Suppress("UNCHECKED_CAST")
    protected fun createBaseViewHolder(parent: ViewGroup, layoutResId: Int): VH =
        BaseViewHolder(LayoutInflater.from(parent.context).inflate(layoutResId, parent, false)) as VH

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): VH {
        val holder = onCreateDefViewHolder(parent, viewType)
        holder.itemView.setOnClickListener { v ->
            val position = holder.bindingAdapterPosition
            if (position != RecyclerView.NO_POSITION) onItemClickListener?.onItemClick(this, v, position)
        }
        childClickViewIds.forEach { holder.itemView.findViewById<View>(it)?.isClickable = true }
        return holder
    }

    override fun onBindViewHolder(holder: VH, position: Int) = convert(holder, data[position])
}
