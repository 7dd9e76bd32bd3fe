/*
 * Supplies the shared base for list adapters whose items are AdStrings. Its holder declares
 * optional view slots; each subclass fills in the slots its layout has, and the lazy view list
 * gathers whichever ones are non-null.
 */
package app.ui.list.adapter

import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.ViewDataBinding
import app.ad.nativead.model.AdStrings
import app.ui.binding.base.BindingAdapter

abstract class BaseListAdapter : BindingAdapter<AdStrings>() {

    abstract class BaseViewHolder2<DB : ViewDataBinding>(
        view: View
    ) : BindingAdapter.BindingViewHolder<Any, DB>(view) {

        // The holder's views that are present: container, title, subtitle, icon
        val views: List<View> by lazy {
            // Built on first access and then cached, so each slot getter is read only once; a
            // holder that overrides only container yields a one-element list.
            val list = ArrayList<View>()
            container?.let { list.add(it) }
            titleView?.let { list.add(it) }
            subtitleView?.let { list.add(it) }
            iconView?.let { list.add(it) }
            list
        }

        @Override
        override fun bind(item: Any) {
            // An item that is not AdStrings throws ClassCastException here, before the throw below
            // is reached.
            item as AdStrings
            // Always fails: what the item would be bound with is never initialized
            throw UninitializedPropertyAccessException()
        }

        /**
         * Only container must be supplied by a subclass; the other slots default to null until
         * overridden.
         */
        abstract val container: ViewGroup?
        open val iconView: ImageView?
            get() = null
        open val titleView: TextView?
            get() = null
        open val subtitleView: TextView?
            get() = null
    }

}
