/*
 * Builds holders for simple rows from the simple item layout, mapping container, icon and title
 * from its binding.
 */
package app.ui.list.adapter

import android.sample.app.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.ad.nativead.model.AdStatusResult
import ad.status.AdRequest
import app.media.model.DialogCallback
import app.core.ui.feed.databinding.LayoutSimpleItemBinding

class SimpleListAdapter(
    val provider: DialogCallback<AdStatusResult<AdRequest>>
) : BaseListAdapter() {

    @Override
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        return SimpleViewHolder(
            view = inflater.inflate(
                R.layout.layout_simple_item,
                parent,
                false
            )
        )
    }

    /**
     * subtitleView is not overridden, so it stays null and the view list holds at most three
     * views: container, title and icon, in that order.
     */
    inner class SimpleViewHolder(
        view: View
    ) : BaseViewHolder2<LayoutSimpleItemBinding>(view) {

        /**
         * The cast assumes the binding came from the simple layout; a binding of any other type
         * throws ClassCastException.
         */
        override val container: ViewGroup?
            get() = (binding as LayoutSimpleItemBinding).container

        override val iconView: ImageView?
            get() = (binding as LayoutSimpleItemBinding).icon

        override val titleView: TextView?
            get() = (binding as LayoutSimpleItemBinding).title

    }

}
