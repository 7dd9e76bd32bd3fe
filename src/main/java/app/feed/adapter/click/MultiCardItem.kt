/*
 * Binds a media payload into a card with a title, a summary and up to three images. Each bind
 * fills the text views, shows or hides the image row based on the payload's tags, and then passes
 * a tracking bundle, made from the adapter's label and the card's main views, to the payload's
 * optional tracker.
 */
package app.feed.adapter.click

import android.client.app.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.image.transition.ImageTransitionBuilder
import app.payload.parcel.MediaPayload
import app.payload.parcel.ViewBundle as TrackingPayload
import app.ui.binding.base.BindingAdapter
import app.ui.binding2.MultiCardBinding
import kotlin.lazy as createLazy

class MultiCardItem(val label: String) : BindingAdapter<MediaPayload>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val view: View = inflater.inflate(R.layout.e4a, group, false)
        return Holder(view)
    }

    inner class Holder (itemView: View) : BindingViewHolder<Any?, ViewDataBinding>(itemView) {
        // item.tracker 需要几个View
        val detailLazy = createLazy {
            TrackingPayload(
                title = label,
                anchor = itemView.rootView,

                primaryViews = arrayListOf<View>(
                    (binding as MultiCardBinding).titleView,
                    (binding as MultiCardBinding).summaryView,
                    (binding as MultiCardBinding).imageContainer
                ),
                secondaryViews = mutableListOf()
            )
        }

        override fun bind(item: Any?) {
            // Items must be media payloads; any other value fails this cast.
            item as MediaPayload
            (binding as MultiCardBinding).titleView.text = item.label
            (binding as MultiCardBinding).summaryView.text = item.summary

            val tags = item.tags
            // Null or empty tags hide the whole image row; otherwise the row is shown and the
            // images are filled in order from the first three tags.
            if (tags.isNullOrEmpty()) {
                (binding as MultiCardBinding).imageContainer.visibility = View.GONE
            } else {
                (binding as MultiCardBinding).imageContainer.visibility = View.VISIBLE

                ImageTransitionBuilder.getInstance().transition((binding as MultiCardBinding).firstImage, tags[0])
                ImageTransitionBuilder.getInstance().transition((binding as MultiCardBinding).secondImage, tags[1])
                ImageTransitionBuilder.getInstance().transition((binding as MultiCardBinding).thirdImage, tags[2])
            }

            item.tracker?.accept(detailLazy.value)
        }
    }

}
