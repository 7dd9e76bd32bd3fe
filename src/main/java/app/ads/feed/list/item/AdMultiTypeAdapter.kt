package app.ads.feed.list.item

import android.ngctsxjt.jbfctseasy.R
import android.view.ViewGroup
import android.widget.ImageView
import app.gallery.model.Photo
import app.common.base.ui.image.ext.GlideUtils
import app.image.glide.support.module.transition.DrawableTransitions
import ad.request.loader.impl.FeedAdLoader
import app.sdk.ads.api.feed.host.HostWrappers
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import core.ad.render.RenderOptions
import core.component.AppComponentHolder
import oOOOOo0.oOo00OoO.oo0oOo0.oo0oOo0.oo0oOo0.oo0oOo0

class AdMultiTypeAdapter(list: MutableList<Photo>, val imageLoader: AppComponentHolder) :
    oo0oOo0<Photo>(list) {
    init {
        ooO0OO0o.value.put(1, R.layout.xax)
        ooO0OO0o.value.put(2, R.layout.g8r)
    }
    override fun convert(helper: BaseViewHolder, item: Photo) {
        when (helper.itemViewType) {
            1 -> bindInfoIconItem(helper, item)
            else -> bindInfoNatiivePmgItem(helper, item)
        }
    }

    private fun bindInfoIconItem(helper: BaseViewHolder, item: Photo) {
        val imageView = helper.getView<ImageView>(R.id.lvi)
        val load = GlideUtils.with(imageView).load(item.url)
        val transitionOptions = DrawableTransitionOptions().transition(DrawableTransitions.FACTORY)
        load.transition(transitionOptions)
            .ooO0Oooo().into(imageView)
    }

    private fun bindInfoNatiivePmgItem(helper: BaseViewHolder, item: Photo) {
        val hostWrapper = HostWrappers.wrap(helper.getView<ViewGroup>(R.id.jn4))
        val adItem = item.parent
        if (adItem == null){
            item.parent = FeedAdLoader.getInstance().buildRequest(
                support.strings.StringDecoder.decode(byteArrayOf(), 95),
                hostWrapper,
                imageLoader,
                RenderOptions(),
                statusCallback = FeedAdStatusListener,
            )
        } else {
            adItem.enter(hostWrapper, RenderOptions())
        }
    }
}
