/*
 * Caches the thumbnail and badge ImageViews of an image row, found once when the holder is
 * created.
 */
package app.ads.feed.bind

import android.ngctsxjt.jbfctseasy.R
import android.view.View
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView

class ImageViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val thumbnail: ImageView = view.findViewById(R.id.`pai`)
    val badge: ImageView = view.findViewById(R.id.`rhq`)
}
