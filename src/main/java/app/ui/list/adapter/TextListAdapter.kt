/*
 * Builds holders for text rows from the text item layout and maps all four slots from its binding.
 * It has the same shape as the image adapter and differs only in its layout and binding type.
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
import app.core.ui.feed.databinding.LayoutTextItemBinding

class TextListAdapter(
    val provider: DialogCallback<AdStatusResult<AdRequest>>
) : BaseListAdapter() {

    @Override
    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        parent: ViewGroup
    ): RecyclerView.ViewHolder {
        // The row is inflated against the parent but not attached to it, since RecyclerView
        // attaches holder views itself.
        return TextViewHolder(
            view = inflater.inflate(
                R.layout.layout_text_item,
                parent,
                false
            )
        )
    }

    inner class TextViewHolder(
        view: View
    ) : BaseViewHolder2<LayoutTextItemBinding>(view) {

        override val container: ViewGroup?
            get() = (binding as LayoutTextItemBinding).container

        override val iconView: ImageView?
            get() = (binding as LayoutTextItemBinding).icon

        override val titleView: TextView?
            get() = (binding as LayoutTextItemBinding).title

        /**
         * With subtitle mapped as well, a holder's view list can hold up to four views.
         */
        override val subtitleView: TextView?
            get() = (binding as LayoutTextItemBinding).subtitle

    }

}
