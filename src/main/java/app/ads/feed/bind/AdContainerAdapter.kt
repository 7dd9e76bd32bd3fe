/*
 * Renders an ad into each list row that holds an AdRowItem. Each row gets its own empty
 * FrameLayout, and binding passes that layout to AdShower along with the slot id, the lifecycle
 * owner and a RowItemView built from the item's two values. Status updates go to AdStatusCallback.
 */
package app.ads.feed.bind

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import app.ad.show.AdShower
import app.camera.result.ui.RowItemView
import com.drakeet.multitype.ItemViewBinder
import androidx.lifecycle.LifecycleOwner
import app.bridge.impl.IntPair as AdRowItem

class AdContainerAdapter(
    val adLoader: LifecycleOwner,
    var slotId: String
) : ItemViewBinder<AdRowItem, PlaceholderViewHolder>() {

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): PlaceholderViewHolder {
        // Empty container that the ad view is rendered into
        val layout = FrameLayout(group.context)
        // The width fills the list and the height wraps, so the row takes the height of whatever
        // ad is added to it.
        layout.layoutParams = ViewGroup.LayoutParams(
            ViewGroup.LayoutParams.MATCH_PARENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        // Each new container gets a unique id, so no two rows share one.
        layout.id = View.generateViewId()
        // The empty container keeps no saved view state of its own.
        layout.isSaveEnabled = false
        return PlaceholderViewHolder(layout)
    }


    override fun onBindViewHolder(holder: PlaceholderViewHolder, item: AdRowItem) {
        holder.run {
            item.run {
                // Inside item.run, first and second are read from the bound item.
                AdShower.showAd(
                    slotId, (holder).itemView as ViewGroup, adLoader,
                    RowItemView(first, second),
                    AdStatusCallback
                )
            }
        }
    }
}
