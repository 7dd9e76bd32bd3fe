/*
 * Fills a grid with two row kinds chosen by item type. Type 1 loads the photo's caption into an
 * image with a DrawableTransitions.FACTORY transition and center crop; any other type hosts a feed
 * ad in the jn4 container. The ad handle is cached on the photo's parent field. Only the first
 * bind requests one from FeedAdLoader, and later binds move it into whichever recycled container
 * now shows the photo.
 */
package app.ads.feed.list.item

import android.ngctsxjt.jbfctseasy.R
import android.view.ViewGroup
import android.widget.ImageView
import app.gallery.model.Photo
import com.bumptech.glide.Glide
import app.image.glide.support.module.transition.DrawableTransitions
import ad.request.loader.impl.FeedAdLoader
import app.ui.host.ViewGroupHost
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import app.ui.view.holder.ImageHolder as RenderOptions
import androidx.lifecycle.LifecycleOwner
import app.ads.feed.list.item.SpanSizeAdapter

class AdMultiTypeAdapter(list: MutableList<Photo>, val imageLoader: LifecycleOwner) :
    SpanSizeAdapter<Photo>(list) {
    init {
        // Type 1 matches the icon branch in convert; every other type, including 2, takes the ad
        // branch.
        addItemType(1, R.layout.xax)
        addItemType(2, R.layout.g8r)
    }
    override fun convert(helper: BaseViewHolder, item: Photo) {
        when (helper.itemViewType) {
            1 -> bindInfoIconItem(helper, item)
            else -> bindInfoNatiivePmgItem(helper, item)
        }
    }

    private fun bindInfoIconItem(helper: BaseViewHolder, item: Photo) {
        val imageView = helper.getView<ImageView>(R.id.lvi)
        val load = Glide.with(imageView).load(item.caption)
        val transitionOptions = DrawableTransitionOptions().transition(DrawableTransitions.FACTORY)
        load.transition(transitionOptions)
            .centerCrop().into(imageView)
    }

    private fun bindInfoNatiivePmgItem(helper: BaseViewHolder, item: Photo) {
        val hostWrapper = ViewGroupHost(helper.getView<ViewGroup>(R.id.jn4))
        val adItem = item.parent
        // Storing the result on the photo stops each rebind from requesting a new ad.
        if (adItem == null){
            item.parent = FeedAdLoader.getInstance().requestAdWithParams(
                support.strings.StringDecoder.decode(byteArrayOf(), 95),
                hostWrapper,
                imageLoader,
                RenderOptions(),
                callback = FeedAdStatusListener,
            )
        } else {
            adItem.enter(hostWrapper, RenderOptions())
        }
    }
}
