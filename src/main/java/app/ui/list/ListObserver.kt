package app.ui.list

import o000OO0O.o00oo.o0o00Oo0

class ListObserver<T>(
    private val viewModel: ListScreen,
) : o0o00Oo0<T> {

    override fun onChanged(t: T) {
        with(viewModel.viewModel) {
            listHolder!!.ooO00oo(t as List<*>)
        }
    }
}
