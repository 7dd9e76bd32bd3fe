package app.pages.ui

import app.databinding.PagesBinding
import app.data.model.PopupCondition
import o000OO0O.o00oo.o0o00Oo0

class PageListObserver<T>(private val fragment: PagesFragment) : o0o00Oo0<T> {

    override fun onChanged(value: T) {
        val list = value as List<PopupCondition>
        val recyclerView = (fragment.requireBinding() as PagesBinding).recyclerView
        if (recyclerView.adapter == null) {
            (fragment.requireBinding() as PagesBinding).recyclerView.adapter = fragment.adapter
        }
        fragment.adapter.oOOOOo0(list)
        fragment.adapter.notifyDataSetChanged()
    }
}
