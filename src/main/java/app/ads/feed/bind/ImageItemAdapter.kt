/*
 * Binds FaceParams items into thumbnail rows. Glide loads serial into the thumbnail with rounded
 * corners. The badge shows one of two drawables, chosen by comparing the item's name to a decoded
 * constant.
 */
package app.ads.feed.bind

import android.ngctsxjt.jbfctseasy.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.anim.util.pxToDp
import com.bumptech.glide.Glide
import com.bumptech.glide.request.RequestOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners
import app.list.binder.BaseItemAdapter
import app.net.connection.FaceParams
import support.strings.StringDecoder

class ImageItemAdapter : BaseItemAdapter() {

    override fun createViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val inflate = inflater.inflate(R.layout.i95, group, false)
        return ImageViewHolder(inflate)
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: Any?) {
        viewHolder as ImageViewHolder
        val value = item as FaceParams
        // The corner radius is 12.0f passed through pxToDp, and RoundedCorners takes a radius in
        // pixels.
        Glide.with(viewHolder.thumbnail).load(value.serial).apply(RequestOptions().transform(RoundedCorners(pxToDp(12.0f)))).into(viewHolder.thumbnail)
        if (value.name == StringDecoder.decode(byteArrayOf(), 38)) {
            Glide.with(viewHolder.badge).load(R.drawable.kw_).into(viewHolder.badge)
        } else {
            // Every name that does not match gets this drawable, including null, so each bind
            // loads one of the two badges.
            Glide.with(viewHolder.badge).load(R.drawable.ns1).into(viewHolder.badge)
        }
    }

}
