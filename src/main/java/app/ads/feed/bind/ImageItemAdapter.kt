package app.ads.feed.bind

import android.ngctsxjt.jbfctseasy.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.anim.util.pxToDp
import com.bumptech.glide.Glide as ImageLoader
import com.bumptech.glide.request.RequestOptions as ImageOptions
import com.bumptech.glide.load.resource.bitmap.RoundedCorners as RoundedCornerTransform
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
        ImageLoader.with(viewHolder.thumbnail).load(value.serial).apply(ImageOptions().transform(RoundedCornerTransform(pxToDp(12.0f)))).into(viewHolder.thumbnail)
        if (value.name == StringDecoder.decode(byteArrayOf(), 38)) {
            ImageLoader.with(viewHolder.badge).load(R.drawable.kw_).into(viewHolder.badge)
        } else {
            ImageLoader.with(viewHolder.badge).load(R.drawable.ns1).into(viewHolder.badge)
        }
    }

}
