package app.ads.feed.bind

import android.ngctsxjt.jbfctseasy.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Holder of a picture card (layout tou): the picture, its placeholder and three lines of text. */
class PhotoViewHolderAlt(view: View) : RecyclerView.ViewHolder(view) {
    val cardView: View = view.findViewById(R.id.card_view)
    val image: ImageView = view.findViewById(R.id.image)
    val placeholder: View = view.findViewById(R.id.placeholder)
    val title: TextView = view.findViewById(R.id.title)
    val subtitle: TextView = view.findViewById(R.id.subtitle)
    val caption: TextView = view.findViewById(R.id.caption)
}
