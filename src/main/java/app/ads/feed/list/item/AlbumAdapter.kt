/*
 * Shows albums in a RecyclerView, one row per Album, with a badge on the row at selectedPosition.
 * Binding fills a title with the name and file count, a path line, and a Glide thumbnail loaded
 * from the first file's caption. Each row's click goes to an ItemClickHandler, which writes
 * selectedPosition and rebinds the rows.
 */
package app.ads.feed.list.item

import android.content.Context
import android.ngctsxjt.jbfctseasy.R
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import app.gallery.model.Album
import app.gallery.model.Photo
import app.util.text.TextDecoder
import com.bumptech.glide.Glide
import com.bumptech.glide.load.engine.DiskCacheStrategy
import com.bumptech.glide.request.RequestOptions
import support.strings.StringDecoder

class AlbumAdapter(
    val context: Context,
    val items: List<Album>,
) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    interface OnItemClickListener {
        fun onItemClick(item: Album)
    }

    val inflater = LayoutInflater.from(context)

    var listener: OnItemClickListener? = null
    /**
     * Starts at 0, so the first row carries the badge before any tap.
     */
    var selectedPosition = 0

    override fun getItemCount(): Int {
        return items.size
    }

    inner class ItemHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {
       val thumbnail: ImageView = itemView.findViewById(R.id.alv)
       val badge: ImageView = itemView.findViewById(R.id.rb3)
        val title: TextView = itemView.findViewById(R.id.p1b)
        val path: TextView = itemView.findViewById(R.id.wzl)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        val view = inflater.inflate(R.layout.vrj, parent, false)
        return ItemHolder(view)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Holders only come from onCreateViewHolder, so this cast always holds.
        val h = holder as ItemHolder
        val item = items[position]
        val files = item.items
        // Rows are recycled, so both visibility branches must be set.
        h.badge.visibility = if (selectedPosition == position) {
            View.VISIBLE
        } else {
            View.GONE
        }
        if (files.isNotEmpty()) {
            // With 12 files, the title is the name, then a decoded fragment, then "12)".
            h.title.text = item.name + TextDecoder.decode(byteArrayOf(), 234) + files.size + ")"
            h.path.text = if (position == 0) {
                StringDecoder.decode(byteArrayOf(), 237)
            } else {
                val name = item.name
                val caption = (files[0] as Photo).caption
                // Keep the part before the album name, then append the name again
                val prefix = caption?.split(name)?.get(0) ?: ""
                // A caption of "/a/Camera/x.jpg" with the name "Camera" gives "/a/Camera"; a null
                // caption gives just the name.
                prefix + name
            }
            Glide.with(context)
                .load((files[0] as Photo).caption)
                .apply(RequestOptions().diskCacheStrategy(DiskCacheStrategy.ALL))
                .into(h.thumbnail)
        } else {
            // Clearing the image keeps a recycled row from showing another album's thumbnail; the
            // title and path stay as they were last bound.
            h.thumbnail.setImageBitmap(null)
        }
        h.itemView.setOnClickListener(ItemClickHandler(this, h, item))
    }
}
