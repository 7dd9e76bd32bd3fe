package app.pages.ui

import androidx.lifecycle.Observer as o0o00Oo0

class PageIndexObserver<T>(private val fragment: PagesFragment) : o0o00Oo0<T> {

    override fun onChanged(value: T) {
        val newIndex = value as Int? ?: -1
        val size = fragment.adapter.items.size

        if (newIndex in 0 until size) {
            fragment.adapter.notifyItemChanged(newIndex)
        }
    }
}
