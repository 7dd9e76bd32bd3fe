/*
 * Binds MediaPayload items into RecyclerView rows inflated from item_font_scale. Each holder
 * attaches its container click listener once when created. bind then either hides every view and
 * stops, or makes every view visible and fills in the text and images. Last, it passes a
 * ViewBundle, built from the adapter title and the holder's views, to the item's tracker when one
 * is set.
 */
package app.feed.adapter.click

import android.mediafeed.app.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.image.transition.ImageTransitionBuilder
import app.payload.parcel.MediaPayload
import app.payload.parcel.ViewBundle
import app.ui.binding.base.BindingAdapter
import app.ui.binding2.ItemFontScaleBinding
import support.strings.StringDecoder
import shared.lazy.core.delegate.LazyFactory
import app.util.text.codec.bytes.ByteStringDecoder

/**
 * The title goes into every holder's ViewBundle, and the adapter itself is handed to each
 * CheckClickListener.
 */
class FontScaleAdapter(val title: String) : BindingAdapter<MediaPayload>() {

    override fun onCreateViewHolder(
        inflater: LayoutInflater,
        group: ViewGroup
    ): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.item_font_scale, group, false)
        return FontScaleViewHolder(view)
    }

    /**
     * Inner, so the holder can read the adapter's title and pass this@FontScaleAdapter.
     */
    inner class FontScaleViewHolder(itemView: View) :
        BindingViewHolder<MediaPayload, ItemFontScaleBinding>(itemView) {

        /**
         * The caption view is the only secondary view, and the divider and container are in
         * neither list. The block only runs where lazyData.value is read, which is at the end of
         * bind.
         */
        val lazyData = LazyFactory.create {
            ViewBundle(
                title = title,
                anchor = itemView.rootView,
                primaryViews = arrayListOf(
                    binding.labelView,
                    binding.tagImage,
                    binding.urlText,
                    binding.subtitleImage,
                    binding.actionButton,
                ),
                secondaryViews = arrayListOf(
                    binding.captionView
                )
            )
        }

        init {
            // Set once per holder rather than in bind, so a recycled holder keeps the same
            // listener.
            binding.container.setOnClickListener(
                CheckClickListener(this, this@FontScaleAdapter)
            )
        }

        override fun bind(item: MediaPayload) {
            // When the flag is set, every view of the item is hidden.
            if (item.visible) {
                binding.labelView.visibility = View.GONE
                binding.tagImage.visibility = View.GONE
                binding.divider.visibility = View.GONE
                binding.urlText.visibility = View.GONE
                binding.captionView.visibility = View.GONE
                binding.subtitleImage.visibility = View.GONE
                binding.actionButton.visibility = View.GONE
                binding.container.visibility = View.GONE
                return
            }
            // Reset to visible because a recycled holder may have been fully hidden by an earlier
            // bind.
            binding.labelView.visibility = View.VISIBLE
            binding.tagImage.visibility = View.VISIBLE
            binding.divider.visibility = View.VISIBLE
            binding.urlText.visibility = View.VISIBLE
            binding.captionView.visibility = View.VISIBLE
            binding.subtitleImage.visibility = View.VISIBLE
            binding.actionButton.visibility = View.VISIBLE
            binding.container.visibility = View.VISIBLE

            val label = item.label
            if (label.isNullOrEmpty()) {
                binding.labelView.visibility = View.GONE
            } else {
                binding.labelView.visibility = View.VISIBLE
                binding.labelView.text = label
            }
            val tags = item.tags
            // Only the first tag is shown, and a null or empty list passes an empty string.
            val icon = if (!tags.isNullOrEmpty()) tags[0] else ""
            ImageTransitionBuilder.getInstance().transition(binding.tagImage, icon)
            // The decoded text is used only when iconUrl is null.
            binding.urlText.text = item.iconUrl ?: ByteStringDecoder.decode(byteArrayOf(), 0x6a)
            binding.actionButton.text = if (item.enabled) {
                StringDecoder.decode(byteArrayOf(), 0x7c)
            } else {
                ByteStringDecoder.decode(byteArrayOf(), 0x53)
            }
            ImageTransitionBuilder.getInstance().transition(
                binding.subtitleImage,
                item.subtitle ?: ""
            )
            // With no tracker, the bundle is never read here.
            item.tracker?.accept(lazyData.value)
        }
    }
}
