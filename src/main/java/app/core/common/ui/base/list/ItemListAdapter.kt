package app.core.common.ui.base.list

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.typed.BaseItemAdapter
import kotlin.reflect.KClass

/** A list of items of several types, each type laid out by the adapter registered for it. */
class ItemListAdapter : RecyclerView.Adapter<RecyclerView.ViewHolder>() {

    private val types = ArrayList<Pair<KClass<*>, BaseItemAdapter>>()

    var items: List<Any> = emptyList()
        private set

    fun register(type: KClass<*>, adapter: BaseItemAdapter) {
        types.add(type to adapter)
    }

    fun setItems(list: List<Any>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        val type = types.indexOfFirst { it.first.isInstance(item) }
        check(type >= 0) { "No adapter for " + item::class.java.name }
        return type
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        types[viewType].second.onCreateViewHolder(LayoutInflater.from(parent.context), parent)

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        types[holder.itemViewType].second.onBindViewHolder(holder, items[position])
    }

    override fun onViewRecycled(holder: RecyclerView.ViewHolder) {
        types[holder.itemViewType].second.detachHolder(holder)
    }
}
