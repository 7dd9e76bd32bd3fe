/*
 * Binds each image item into a row. The plp view is shown, the item URL loads into l61 with
 * rounded corners, and ImageLoadCallback hides plp once the image is ready. The cqa marker is
 * visible only on the row whose adapter position equals selectedPosition.
 */
package app.ads.feed.list.item

import android.ngctsxjt.jbfctseasy.R
import android.widget.ImageView
import app.anim.util.pxToDp
import app.face.config.remote.ImageItem
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import com.bumptech.glide.request.RequestOptions
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class AdListAdapter(data: MutableList<ImageItem>) : BaseQuickAdapter<ImageItem, BaseViewHolder>(
        R.layout.rjz, data) {
    /**
     * -1 selects no row. Because convert reads this on bind, a change shows only after the
     * affected rows are rebound.
     */
    var selectedPosition = -1

    override fun convert(holder: BaseViewHolder, data: ImageItem) {
        val iv = holder.getView<ImageView>(R.id.l61)
        holder.setVisible(R.id.plp, true)
        val genericRequestBuilder =
            Glide.with(iv).load(data.url)
        val roundMax = RoundedCorners(pxToDp(8f))
        val requestOptions = RequestOptions().transform(roundMax)
        genericRequestBuilder.
        apply(requestOptions)
                .listener(ImageLoadCallback(holder))
                .into(iv)
        val position = holder.adapterPosition
        if (selectedPosition == position) {
            holder.setVisible(R.id.cqa, true)
            // 选中
        } else {
            // 未选
            holder.setVisible(R.id.cqa, false)
        }
    }
}
