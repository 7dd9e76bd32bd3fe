/*
 * Replaces the owning page's adapter items with each observed list, then redraws the whole list.
 */
package app.gallery.ui

import androidx.lifecycle.Observer

internal class FragmentListObserver<T>(
    private val owner: CameraPageFragment
) : Observer<T> {
    override fun onChanged(value: T) {
        val list = value as List<*>
        owner.adapter.items = list as List<Any>; owner.adapter.notifyDataSetChanged()
    }
}
