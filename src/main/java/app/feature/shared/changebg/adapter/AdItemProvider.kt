package app.feature.shared.changebg.adapter

import app.gallery.model.Album

/** Items of the gallery picker. */
object AdItemProvider {

    /** Told which album the user chose. */
    interface Callback {
        fun onAlbumSelected(item: Album)
    }
}
