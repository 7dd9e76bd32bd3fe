/*
 * Builds holders for image rows from the image item layout and maps all four slots (container,
 * icon, title and subtitle) from its binding, so each holder's view list can hold up to four
 * views. Each getter reads the binding on every call and casts it to the image layout's binding
 * type.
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
import app.core.ui.feed.databinding.LayoutImageItemBinding

class ImageListAdapter(
    val provider: DialogCallback<AdStatusResult<AdRequest>>
) : BaseListAdapter() {

    @Override
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // Inflating with attachToRoot set to false leaves attaching the row to RecyclerView while
        // keeping the parent's layout parameters.
        return ImageViewHolder(
            view = inflater.inflate(
                R.layout.layout_image_item,
                parent,
                false
            )
        )
    }

    inner class ImageViewHolder(
        view: View
    ) : BaseViewHolder2<LayoutImageItemBinding>(view) {

        override val container: ViewGroup?
            get() = (binding as LayoutImageItemBinding).container

        override val iconView: ImageView?
            get() = (binding as LayoutImageItemBinding).icon

        override val titleView: TextView?
            get() = (binding as LayoutImageItemBinding).title

        override val subtitleView: TextView?
            get() = (binding as LayoutImageItemBinding).subtitle

    }

}
