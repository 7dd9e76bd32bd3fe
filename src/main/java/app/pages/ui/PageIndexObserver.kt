package app.pages.ui

import o000OO0O.o00oo.o0o00Oo0

class PageIndexObserver<T>(private val fragment: PagesFragment) : o0o00Oo0<T> {

    override fun onChanged(value: T) {
        val newIndex = value as Int? ?: -1
        val size = fragment.adapter.ooO0Oooo().size

        if (newIndex in 0 until size) {
            fragment.adapter.notifyItemChanged(newIndex)
        }
    }
}
