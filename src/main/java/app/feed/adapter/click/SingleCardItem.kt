/*
 * Binds a media payload into a card with a title, a summary and one cover image, like the
 * multi-image card but without hiding any view. Each bind fills the text, requests the cover from
 * the first tag, and then gives a lazily built tracking bundle to the payload's optional tracker.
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
import app.ui.binding2.SingleCardBinding
import kotlin.lazy as createLazy

class SingleCardItem(val label: String) : BindingAdapter<MediaPayload>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.aer, group, false)
        return Holder(view)
    }

    inner class Holder(itemView: View) : BindingViewHolder<Any?, ViewDataBinding>(itemView) {
        // item.tracker 需要几个View
        val detailLazy = createLazy {
            TrackingPayload(
                title = label,
                anchor = itemView.rootView,

                primaryViews = arrayListOf<View>(
                    (binding as SingleCardBinding).titleView,
                    (binding as SingleCardBinding).summaryView,
                    (binding as SingleCardBinding).coverImage
                ),
                secondaryViews = mutableListOf<View>()
            )
        }

        override fun bind(item: Any?) {
            item as MediaPayload

            (binding as SingleCardBinding).titleView.text = item.label
            (binding as SingleCardBinding).summaryView.text = item.summary

            // Null or empty tags fall back to an empty string, so the cover transition on the next
            // step runs on every bind.
            val tag = item.tags
                ?.takeIf { it.isNotEmpty() }
                ?.get(0)
                ?: ""
            ImageTransitionBuilder.getInstance().transition((binding as SingleCardBinding).coverImage, tag)

            // The bundle is built only when a tracker is present; once built, this holder reuses
            // the same instance.
            item.tracker?.accept(detailLazy.value)
        }
    }
}
