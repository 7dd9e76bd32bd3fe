/*
 * On a row tap, stores the holder's current position as selected, rebinds all rows so the badge
 * moves, then passes the album to any listener.
 */
package app.ads.feed.list.item

import android.view.View
import app.gallery.model.Album

class ItemClickHandler(
    private val adapter: AlbumAdapter,
    private val holder: AlbumAdapter.ItemHolder,
    private val item: Album,
) : View.OnClickListener {
    override fun onClick(view: View) {
        adapter.selectedPosition = holder.adapterPosition
        adapter.notifyDataSetChanged()
        adapter.listener?.onItemClick(item)
    }
}
