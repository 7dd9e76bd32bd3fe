package com.mc.cpyr.lib_common.binder

import android.ngctsxjt.jbfctseasy.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import app.net.connection.ConnectionInfo
import com.bumptech.glide.Glide
import com.drakeet.multitype.ItemViewBinder

/** One full-screen page of the wallpaper detail: the preview picture over a frame the video plays in. */
class WallpaperItemBinder(private val listener: OnItemClickListener) :
    ItemViewBinder<ConnectionInfo, WallpaperItemBinder.Holder>() {

    fun interface OnItemClickListener {
        fun onItemClick(view: View, position: Int)
    }

    class Holder(view: View) : RecyclerView.ViewHolder(view) {
        val image: ImageView = view.findViewById(R.id.hct)
    }

    override fun onCreateViewHolder(inflater: LayoutInflater, parent: ViewGroup): Holder =
        Holder(inflater.inflate(R.layout.wallpaper_detail_item, parent, false))

    override fun onBindViewHolder(holder: Holder, item: ConnectionInfo) {
        Glide.with(holder.image).load(item.token).into(holder.image)
        holder.itemView.setOnClickListener { listener.onItemClick(it, holder.bindingAdapterPosition) }
    }
}
