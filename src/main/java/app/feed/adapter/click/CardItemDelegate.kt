/*
 * Binds a news card item: the holder fills the title and summary from a MediaPayload, starts the
 * cover image transition keyed by the payload's first tag, and passes a ViewBundle of the card's
 * title, cover and summary views to the payload's tracker when one is set. The bundle is a holder
 * property, so it belongs to the holder rather than to the item being bound.
 */
package app.feed.adapter.click

import android.newsfeed.reader.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.ViewDataBinding
import androidx.recyclerview.widget.RecyclerView
import app.image.transition.ImageTransitionBuilder as ImageLoader
import app.payload.parcel.MediaPayload
import app.payload.parcel.ViewBundle
import app.ui.binding.base.BindingAdapter
import app.feed.news.list.binding.CardBinding
import shared.lazy.core.delegate.LazyFactory

class CardItemDelegate(val  title : String) : BindingAdapter<MediaPayload>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        // attachToRoot is false because the RecyclerView attaches the item view itself.
        return CardViewHolder(inflater.inflate(R.layout.item_news_card,group,false))
    }
    inner class CardViewHolder(view: View) : BindingViewHolder<Any, ViewDataBinding>(view){
        // Views handed to the tracker, built on first use
        val lazyData : ViewBundle by LazyFactory.create {
            ViewBundle(title,view.rootView,
                arrayListOf<View>((binding as CardBinding).titleText,(binding as CardBinding).coverImage,(binding as CardBinding).summaryText),ArrayList())
        }
         override  fun bind(item: Any) {
             val data = item as MediaPayload
            (binding as CardBinding).titleText.text= data.label
            (binding as CardBinding).summaryText.text= data.summary
            // A null or empty tag list falls back to an empty string, so get(0) is only reached on
            // a non-empty list.
            val tag = data.tags?.takeIf { it.isNotEmpty() }?.get(0) ?: ""
            ImageLoader.getInstance().transition((binding as CardBinding).coverImage,tag)
             data.tracker?.accept(lazyData)
        }
    }
}
