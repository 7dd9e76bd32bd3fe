/*
 * Renders SearchQuery items as clickable rows and reports the clicked query through onItemClick.
 * Binding stores each query in the row's data binding and makes the holder the row's click
 * listener, so a click reads that stored query back.
 */
package app.search.fragment

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.adapter.typed.BaseItemAdapter
import app.core.common.ui.base.list.BindingViewHolder
import app.main.feature.browse.databinding.SearchQueryItemBinding
import app.media.model.DialogCallback

class SearchResultAdapter(
    val onItemClick: DialogCallback<SearchQuery>
) : BaseItemAdapter() {

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup) =
        ResultViewHolder(SearchQueryItemBinding.inflate(inflater, parent, false))

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val resultHolder = holder as ResultViewHolder
        val query = item as SearchQuery
        attachHolder(resultHolder)
        resultHolder.bindItem(query)
    }

    inner class ResultViewHolder(binding: SearchQueryItemBinding) : BindingViewHolder(binding), View.OnClickListener {

        /**
         * The query comes from the binding, not the adapter position, so it is whichever item was
         * last bound; with none bound, nothing is sent.
         */
        override fun onClick(v: View?) {
            // Return the data object back to the click listener
            (binding as SearchQueryItemBinding).item?.let {
                onItemClick.accept(it)
            }
        }

        /**
         * This path and onBindViewHolder both go through bindItem, so either sets the item and
         * listener the same way.
         */
        override fun bind(item: Any?, position: Int) {
            bindItem(item as SearchQuery)
        }

        fun bindItem(data: SearchQuery) {
            (binding as SearchQueryItemBinding).run {
                setItem(data)
                queryView.setOnClickListener(this@ResultViewHolder)
                // This applies the new item immediately rather than on the next frame, so the row
                // shows it before drawing.
                executePendingBindings()
            }
        }
    }
}
