/*
 * Shows a dialog listing console items in a vertical RecyclerView, each row bound to an item and
 * reacting to clicks. Subclasses supply the items through loadItems and the list through
 * recyclerView. Once the items load inside lifecycleScope, the adapter is built and each item's
 * checkState runs in its own coroutine. Items report changes through moneyCash, which refreshes
 * the row at the item's stored position, so items should be added with addItem.
 */
package app.account.prompt

import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.base.adapter.BaseItemHolder as BindingHolder
import app.base.adapter.BaseListAdapter as ItemListAdapter
import app.base.di.AppComponentHolder
import app.base.core.AppConfig
import app.base.lib.core.common.widget.drawable.DividerDrawable
import app.base.dialog.BaseDialogFragment
import app.ui.bind.layout.ItemConsoleBinding
import common.util.core.ext.view.dpToPx
import androidx.core.util.Consumer
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

abstract class AbsConsoleFragment : BaseDialogFragment() {

    lateinit var adapter: ItemListAdapter<ConsoleViewHolder, ConsoleItem>

    /**
     * Leaves a 48dp margin, e.g. 1080px screen at density 3 gives 1080 - 144 = 936; with no
     * context it subtracts 48 raw pixels.
     */
    override val itemWidth: Int
        get() = AppConfig.getScreenWidth() - (context?.dpToPx(48) ?: 48)

    override val itemHeight: Int
        get() = (AppConfig.getScreenHeight() * 0.85f).toInt()

    fun addItem(items: MutableList<ConsoleItem>, consoleItem: ConsoleItem) {
        // The position is the list index at insertion time, which matches the adapter position
        // only while the list keeps its order.
        consoleItem.position = items.size
        consoleItem.changeListener = moneyCash
        items.add(consoleItem)
    }

    // Refreshes the row of an item whose state has changed.
    @JvmField
    val moneyCash = Consumer<ConsoleItem> { item ->
        item?.position?.let(adapter::notifyItemChanged)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // loadItems may suspend, so adapter is only assigned inside this coroutine, not when
        // onActivityCreated returns.
        lifecycleScope.launch {
            val items = loadItems()
            adapter = ConsoleAdapter(requireContext(), items)
            recyclerView.apply {
                layoutManager = LinearLayoutManager(requireContext())
                adapter = this@AbsConsoleFragment.adapter
                addItemDecoration(
                    DividerItemDecoration(requireContext(), LinearLayoutManager.VERTICAL).apply {
                        setDrawable(DividerDrawable(1).apply {
                            color = 0xFFE9E9E9.toInt()
                        })
                    })
            }

            // Each check gets its own coroutine so a slow item does not hold up the others; they
            // start only after adapter is set, so moneyCash can use it.
            items.forEach { item ->
                lifecycleScope.launch {
                    item.checkState()
                }
            }
        }
    }

    class ConsoleAdapter(context: Context, items: List<ConsoleItem>) :
        ItemListAdapter<ConsoleViewHolder, ConsoleItem>(context, items) {

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConsoleViewHolder {
            return ItemConsoleBinding.inflate(inflater, parent, false).let(::ConsoleViewHolder)
        }

        override fun onBindViewHolder(holder: ConsoleViewHolder, position: Int) {
            getItem(position)?.let(holder::bind)
        }
    }

    class ConsoleViewHolder(binding: ItemConsoleBinding) :
        BindingHolder(binding), View.OnClickListener {

        /**
         * Casts the untyped item from the base holder; any other type throws ClassCastException.
         */
        override fun bind(item: Any?, position: Int) {
            bind(item as ConsoleItem)
        }

        fun bind(item: ConsoleItem) {
            (binding as ItemConsoleBinding).item = item
            (binding as ItemConsoleBinding).root.setOnClickListener(this)
            (binding as ItemConsoleBinding).executePendingBindings()
        }

        override fun onClick(v: View?) {
            // adapterPosition is NO_POSITION while the row is being removed or rebound, and such
            // clicks are ignored.
            val position = adapterPosition
            if (position != RecyclerView.NO_POSITION) {
                (binding as ItemConsoleBinding).item?.onItemClick(v?.context, position)
            }
        }
    }

    abstract suspend fun loadItems(): ArrayList<ConsoleItem>

    abstract val recyclerView: RecyclerView

    abstract class ConsoleItem(title: CharSequence) {
        @JvmField var title: CharSequence = ""
        @JvmField var summary: CharSequence = ""
        @JvmField var label: String = ""
        @JvmField var position = -1

        var changeListener: Consumer<ConsoleItem>? = null

        val appContext: Context
            get() = AppComponentHolder.baseAppComponent.context()

        /**
         * The constructor argument replaces the empty default title.
         */
        init {
            this.title = title
        }

        open fun onItemClick(context: Context?, position: Int) {
        }

        abstract suspend fun checkState()
    }

    abstract class SimpleCi(title: CharSequence) : ConsoleItem(title) {

        abstract suspend fun loadSummary(): CharSequence

        // Loads the summary on another dispatcher, then notifies the change listener.
        override suspend fun checkState() {
            // The summary is computed on IO, but the field is written and the listener called back
            // on the caller's dispatcher.
            summary = withContext(Dispatchers.IO) { loadSummary() }
            changeListener?.accept(this)
        }
    }
}
