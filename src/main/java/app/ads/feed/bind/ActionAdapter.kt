/*
 * Binds ConnectionInfo items into image rows. createViewHolder inflates the row layout into an
 * ActionViewHolder. bindViewHolder gives the row container a click listener and loads one of two
 * image sources through Glide, picked by the item's path value.
 */
package app.ads.feed.bind

import android.ngctsxjt.jbfctseasy.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.base.core.AppConfig
import com.bumptech.glide.Glide
import app.list.binder.BaseItemAdapter
import app.net.connection.ConnectionInfo
import app.util.text.codec.bytes.ByteStringDecoder
import support.strings.StringDecoder

class ActionAdapter(val listener: OnItemClickListener) : BaseItemAdapter() {

    override fun createViewHolder(inflater: LayoutInflater, group: ViewGroup): RecyclerView.ViewHolder {
        val inflate = inflater.inflate(R.layout.tzs, group, false)
        return ActionViewHolder(inflate)
    }

    override fun bindViewHolder(viewHolder: RecyclerView.ViewHolder, item: Any?) {
        viewHolder as ActionViewHolder
        // The cast throws ClassCastException if the item is not a ConnectionInfo, and also when it
        // is null.
        val cKey = item as ConnectionInfo
        // setOnClickListener replaces any listener left from an earlier bind of a recycled holder.
        val listenerImpl = ItemClickListener(this, viewHolder)
        viewHolder.container.setOnClickListener(listenerImpl)
        // Load the image based on the item's data
        if (cKey.path == ByteStringDecoder.decode(byteArrayOf(), 0)) {
            // A path equal to the first decoded constant loads token, sized to the full screen
            // width and height from AppConfig.
            Glide.with(viewHolder.image).load(cKey.token).override(AppConfig.getScreenWidth(), AppConfig.getScreenHeight()).into(viewHolder.image)
        } else if (cKey.path == StringDecoder.decode(byteArrayOf(), 243)) {
            // This branch runs only when the first comparison fails, and it loads host instead of
            // token. A path matching neither constant starts no load.
            Glide.with(viewHolder.image).load(cKey.host).override(AppConfig.getScreenWidth(), AppConfig.getScreenHeight()).into(viewHolder.image)
        }
    }

    interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }
}
