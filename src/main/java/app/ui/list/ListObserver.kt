package app.ui.list

import androidx.lifecycle.Observer as o0o00Oo0

class ListObserver<T>(
    private val viewModel: ProductListFragment,
) : o0o00Oo0<T> {

    override fun onChanged(t: T) {
        with(viewModel) {
            adapter.items = t as List<Any>
            adapter.notifyDataSetChanged()
        }
    }
}
