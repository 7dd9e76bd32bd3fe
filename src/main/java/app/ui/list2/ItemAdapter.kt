/*
 * Binds each ItemModel to an item_image row. Glide loads the model's text into iv_image,
 * center-cropped, with a thumbnail at one third of the size requested first.
 */
package app.ui.list2

import android.client.app.R
import android.widget.ImageView
import com.bumptech.glide.Glide
import com.bumptech.glide.RequestBuilder
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder

class ItemAdapter : BaseQuickAdapter<ItemModel, BaseViewHolder>(
    R.layout.item_image, null
) {
    override fun convert(h: BaseViewHolder, item: ItemModel) {
        val iv = h.itemView.findViewById<ImageView>(R.id.iv_image)
        (Glide
            .with(iv)
            .load(item.text)
            .thumbnail(0.33f)
            .centerCrop() as RequestBuilder<*>)
            .into(iv)
    }
}
