package app.feature.shared.changebg.adapter

import app.ads.feed.list.item.AlbumAdapter
import app.gallery.model.Album

/** Items of the gallery picker. */
object AdItemProvider {

    /** Told which album the user chose; a tapped row of the album list is that choice. */
    interface Callback : AlbumAdapter.OnItemClickListener {
        fun onAlbumSelected(item: Album)

        override fun onItemClick(item: Album) = onAlbumSelected(item)
    }
}
