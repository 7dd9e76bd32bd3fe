/*
 * Feeds each emitted list of PopupCondition items into the fragment's adapter, attaching that
 * adapter to the recycler view on first emission, then redrawing every row.
 */
package app.pages.ui

import app.databinding.PagesBinding
import app.data.model.PopupCondition
import androidx.lifecycle.Observer

class PageListObserver<T>(private val fragment: PagesFragment) : Observer<T> {

    override fun onChanged(value: T) {
        val list = value as List<PopupCondition>
        val recyclerView = (fragment.requireBinding() as PagesBinding).recyclerView
        if (recyclerView.adapter == null) {
            (fragment.requireBinding() as PagesBinding).recyclerView.adapter = fragment.adapter
        }
        fragment.adapter.items = list
        fragment.adapter.notifyDataSetChanged()
    }
}
