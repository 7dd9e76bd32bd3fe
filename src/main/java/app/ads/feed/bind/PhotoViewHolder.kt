package app.ads.feed.bind

import android.ngctsxjt.jbfctseasy.R
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/** Holder of a picture card (layout pn7): the whole card, the picture, its progress placeholder and three lines of text. */
class PhotoViewHolder(view: View) : RecyclerView.ViewHolder(view) {
    val cardView: View = view
    val image: ImageView = view.findViewById(R.id.jn9)
    val placeholder: View = view.findViewById(R.id.gfo)
    val title: TextView = view.findViewById(R.id.vir)
    val subtitle: TextView = view.findViewById(R.id.xoz)
    val caption: TextView = view.findViewById(R.id.cs_)
}
