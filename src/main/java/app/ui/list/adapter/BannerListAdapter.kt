/*
 * Builds one holder per banner row from the banner item layout. The holder maps only the container
 * from its binding, so icon, title and subtitle keep the base class's null defaults and its view
 * list holds at most that one view.
 */
package app.ui.list.adapter

import android.sample.app.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.ad.nativead.model.AdStatusResult
import ad.status.AdRequest
import app.media.model.DialogCallback
import app.core.ui.feed.databinding.LayoutBannerItemBinding

class BannerListAdapter(
    val provider: DialogCallback<AdStatusResult<AdRequest>>
) : BaseListAdapter() {

    @Override
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // Passing false keeps the parent's layout parameters but leaves attaching the row to
        // RecyclerView.
        return BannerViewHolder(
            view = inflater.inflate(
                R.layout.layout_banner_item,
                parent,
                false
            )
        )
    }

    inner class BannerViewHolder(
        view: View
    ) : BaseViewHolder2<LayoutBannerItemBinding>(view) {

        /**
         * The cast assumes the binding came from the banner layout; a binding of any other type
         * throws ClassCastException here.
         */
        override val container: ViewGroup?
            get() = (binding as LayoutBannerItemBinding).container

    }

}
