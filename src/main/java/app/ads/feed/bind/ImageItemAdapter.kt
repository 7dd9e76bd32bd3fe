package app.ads.feed.bind

import android.ngctsxjt.jbfctseasy.R
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.anim.util.pxToDp
import app.image.loader.ImageLoader
import app.image.loader.request.ImageOptions
import app.image.loader.transform.bitmap.shape.RoundedCornerTransform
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
        ImageLoader.with(viewHolder.thumbnail).load(value.serial).apply(ImageOptions().transform(RoundedCornerTransform(12.0f.pxToDp()), true)).into(viewHolder.thumbnail)
        if (value.name == StringDecoder.decode(byteArrayOf(), 38)) {
            ImageLoader.with(viewHolder.badge).loadResource(R.drawable.kw_).into(viewHolder.badge)
        } else {
            ImageLoader.with(viewHolder.badge).loadResource(R.drawable.ns1).into(viewHolder.badge)
        }
    }

}
