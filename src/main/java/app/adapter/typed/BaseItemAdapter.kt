package app.adapter.typed

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

/** Makes and binds the rows of one item type of a typed list. */
abstract class BaseItemAdapter {

    /** The rows this adapter has bound and that are still shown. */
    val attachedHolders = LinkedHashSet<RecyclerView.ViewHolder>()

    abstract fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): RecyclerView.ViewHolder

    abstract fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any)

    fun attachHolder(holder: RecyclerView.ViewHolder) {
        attachedHolders.add(holder)
    }

    fun detachHolder(holder: RecyclerView.ViewHolder) {
        attachedHolders.remove(holder)
    }
}
