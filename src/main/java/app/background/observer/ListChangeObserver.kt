package app.background.observer

import androidx.lifecycle.Observer
import app.net.connection.FaceParams as BackgroundApp

/**
 * Observer for changes in a list.
 * This class observes changes in a list and updates the adapter accordingly.
 */
class ListChangeObserver<T>(private val owner: BackgroundListFragment) : Observer<T> {
    /**
     * Called when the observed data changes.
     * @param t The new data.
     */
    override fun onChanged(t: T) {
        // Update the adapter with the new list data
        owner.adapter.setList(t as MutableList<BackgroundApp>)
    }
}
