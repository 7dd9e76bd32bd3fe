/*
 * Refreshes one row of the fragment's list when an observed index changes, ignoring null or
 * indexes outside the current items.
 */
package app.pages.ui

import androidx.lifecycle.Observer

class PageIndexObserver<T>(private val fragment: PagesFragment) : Observer<T> {

    override fun onChanged(value: T) {
        val newIndex = value as Int? ?: -1
        val size = fragment.adapter.items.size

        if (newIndex in 0 until size) {
            fragment.adapter.notifyItemChanged(newIndex)
        }
    }
}
