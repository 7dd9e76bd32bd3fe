/*
 * Replaces the fragment adapter's items with each observed value, which is cast to a list, and
 * then redraws every row.
 */
package app.ui.list

import androidx.lifecycle.Observer

class ListObserver<T>(
    private val viewModel: ProductListFragment,
) : Observer<T> {

    override fun onChanged(t: T) {
        with(viewModel) {
            adapter.items = t as List<Any>
            adapter.notifyDataSetChanged()
        }
    }
}
