/*
 * Binds ad slots in the feed. Each holder is a plain FrameLayout wrapped by HostWrapper. On bind,
 * the code either asks FeedAdLoader to resolve a new AdRequest into that wrapper or replays the
 * already-resolved result into it. The resolved result is stored on the NewsCacheKey item rather
 * than on the holder, so it outlives view recycling and is reused when the same item is bound
 * again.
 */
package app.feed.adapter.click

import android.newsfeed.reader.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.RecyclerView
import com.drakeet.multitype.ItemViewBinder
import app.media.model.DialogCallback
import app.ui.host.HostWrapper
import ad.request.loader.impl.FeedAdLoader
import app.ad.nativead.model.AdStatusResult
import ad.status.AdRequest
import app.news.model.NewsCacheKey
import androidx.lifecycle.LifecycleOwner

class ContainerDelegate(val owner: LifecycleOwner, val bindingProvider: DialogCallback<AdStatusResult<AdRequest>>) : ItemViewBinder<Any, RecyclerView.ViewHolder>() {
    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        // The container is built in code; its match-parent width and wrap-content height let the
        // ad content set the row height.
        return ContainerViewHolder(FrameLayout(group.context).apply {
            id = R.id.feed_ad_container
            layoutParams = FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        })
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, item: Any) {
        val containerHolder = holder as ContainerViewHolder
        val adRemote = item as NewsCacheKey
        // First bind loads the ad; later binds reuse the loaded one
        with(adRemote.navigator) {
            if (this==null) {
                val request = AdRequest(adRemote.newsId,owner,adRemote.firstSource)
                request.options = adRemote.secondSource
                adRemote.navigator =
                    FeedAdLoader.getInstance().resolve(
                        request
                        , containerHolder.containerHelper,bindingProvider)
            } else {
                // Both sources are non-null asserted, so an item whose navigator is set but whose
                // firstSource or secondSource is null throws a NullPointerException here.
                transition(containerHolder.containerHelper, adRemote.firstSource!!,adRemote.secondSource!!)
            }
        }
    }
   class ContainerViewHolder(view: View) : RecyclerView.ViewHolder(view) {
        val container: FrameLayout = view as FrameLayout
        /**
         * The wrapper is created once per holder, so every bind of this holder hands the same
         * wrapper to the loader or to transition.
         */
        val containerHelper = HostWrapper.wrap(container)
    }
}
