/*
 * Sets grid column spans: a Photo whose getSpanSize() returns 2 takes 3 spans. Anything else,
 * including a missing adapter, takes 1.
 */
package app.gallery.dialog.handler

import androidx.recyclerview.widget.GridLayoutManager
import app.gallery.model.Photo
import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment

class GallerySpanSizeLookup(private val fragment: GalleryDialogFragment) : GridLayoutManager.SpanSizeLookup() {
    override fun getSpanSize(position: Int): Int {
        val galleryAdapter = fragment.galleryAdapter
        if (galleryAdapter != null) {
            // getOrNull returns null for an out-of-range position instead of throwing, and that
            // null leads to a span of 1.
            val photo = galleryAdapter.data.getOrNull(
                position
            ) as Photo?
            return if (photo != null) {
                if (photo.getSpanSize() == 2) {
                    3
                } else 1
            } else 1
        }
        return 1
    }

}
