/*
 * Binds ConnectionInfo items to photo cards. For each item it sets a debounced card click, fills
 * three text fields, sizes the image view and loads the image into it with Glide. AltImageListener
 * receives the holder for the load.
 */
package app.ads.feed.bind

import android.ngctsxjt.jbfctseasy.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.net.connection.ConnectionInfo
import com.bumptech.glide.Glide
import com.drakeet.multitype.ItemViewBinder
import app.session.onClickDebounced

class NativeAdAdapter(val listener: OnChildActionListener) : ItemViewBinder<ConnectionInfo, PhotoViewHolderAlt>() {
    fun interface OnChildActionListener {
        fun onChildAction(v: View, position: Int, source: String)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, group: ViewGroup): PhotoViewHolderAlt {
        val view = inflater.inflate(R.layout.tou, group, false)
        return PhotoViewHolderAlt(view)
    }

    override fun onBindViewHolder(holder: PhotoViewHolderAlt, item: ConnectionInfo) {
        holder.run {
            item.run {
                val h = holder
                val i = item
                // ItemBindAction gets this adapter, the holder and the item for the debounced
                // click.
                h.cardView.onClickDebounced(ItemBindAction(this@NativeAdAdapter, h, i))

                h.title.text = i.value
                h.subtitle.text = i.query
                h.caption.text = i.fragment
                // The placeholder is shown again on every bind, so a reused row does not keep the
                // previous row's state.
                h.placeholder.visibility = View.VISIBLE
                // The image view is sized from port and flags before loading, so a port of 300 and
                // flags of 200 give a 300 by 200 view.
                val params = h.image.layoutParams
                params.width = i.port
                params.height = i.flags
                h.image.layoutParams = params
                // 有源尺寸优先加载
                val url = if (i.host.isNotEmpty()) {
                    i.host
                } else {
                    i.token
                }


                // override uses the same size as the view, so Glide loads the image at the size it
                // is shown.
                Glide.with(h.image)
                    .load(url)
                    .override(i.port, i.flags).listener(AltImageListener(h)).into(h.image)
            }
        }
    }
}
