/*
 * Binds FaceParams items into card rows. Each bind sets a debounced click listener, fills three
 * text fields from the item and shows the placeholder. It then resizes the image view to the
 * item's width and height, and Glide loads serial into it with center cropping.
 * HolderImageListener is attached to that request.
 */
package app.ads.feed.bind

import android.ngctsxjt.jbfctseasy.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide
import app.list.binder.BaseItemAdapter
import app.net.connection.FaceParams
import app.session.onClickDebounced

class CardAdapter(val listener: OnCardClickListener) : BaseItemAdapter() {

    override fun createViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val inflate = inflater.inflate(R.layout.pn7, group, false)
        return PhotoViewHolder(inflate)
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: Any?) {
        viewHolder as PhotoViewHolder
        val value = item as FaceParams
        viewHolder.cardView.onClickDebounced(CardClickListener(this, viewHolder, value))
        viewHolder.title.text = value.version
        viewHolder.subtitle.text = value.brand
        viewHolder.caption.text = value.region

        // The placeholder is set visible on every bind, before the load starts, so a recycled
        // holder does not carry the state of a previous item.
        viewHolder.placeholder.apply {
            visibility = View.VISIBLE
        }
        // 设置 ImageView 的布局大小
        val layoutParams = viewHolder.image.layoutParams
        // The layout size and the Glide override use the same item dimensions, both in pixels. For
        // example, 300 by 400 makes the view 300×400 and decodes the bitmap to 300×400 before the
        // center crop.
        layoutParams.width = value.width
        layoutParams.height = value.height
        viewHolder.image.layoutParams = layoutParams
        Glide.with(viewHolder.image).load(value.serial).override(value.width, value.height).centerCrop()
            .listener(HolderImageListener(viewHolder)).into(viewHolder.image)
    }

    interface OnCardClickListener {
        fun onItemClick(view: View, position: Int, text: String)
    }
}
