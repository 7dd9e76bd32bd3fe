/*
 * Fills each item_thumbnail row with one BackgroundItem's image, which Glide loads from the item's
 * path and center-crops. The border view is shown only on the row whose layout position equals
 * selectedPosition.
 */
package app.main.lib.background.adapter

import android.ngctsxjt.jbfctseasy.R
import android.widget.ImageView
import app.main.lib.common.model.BackgroundItem
import com.bumptech.glide.Glide
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

/** The thumbnail strip: each background's image, the picked one framed. */
class ThumbnailAdapter(data: MutableList<BackgroundItem>) :
    BaseQuickAdapter<BackgroundItem, BaseViewHolder>(R.layout.item_thumbnail, data) {

    /**
     * -1 frames no row. Setting this property does not redraw any row, so the adapter must be
     * notified for the border to move.
     */
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, item: BackgroundItem) {
        holder.setVisible(R.id.thumbnail_border, holder.layoutPosition == selectedPosition)
        val image = holder.getView<ImageView>(R.id.iv_thumbnail)
        // Glide.with(image) ties the load to the image view's lifecycle.
        Glide.with(image).load(item.getImagePath()).centerCrop().into(image)
    }
}
