/*
 * MultiType item binder whose holders own a data binding, which is filled from the item and then
 * flushed at once.
 */
package app.ui.binding.base

import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder

abstract class BindingAdapter<T> : ItemViewBinder<T, RecyclerView.ViewHolder>() {

	abstract class BindingViewHolder<T, DB : ViewDataBinding>(view: View) : RecyclerView.ViewHolder(view) {

		/**
		 * The view must be the root of a data binding layout, or this throws.
		 */
		val binding: DB = DataBindingUtil.bind<DB>(view)!!

		abstract fun bind(item: T)

	}

	override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: T) {
		(holder as BindingViewHolder<T, *>).apply {
			bind(item)
			binding.executePendingBindings()
		}
	}

}
