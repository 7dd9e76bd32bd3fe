/*
 * Holds the clickable RelativeLayout container and the ImageView of an action row, both looked up
 * once when the holder is created.
 */
package app.ads.feed.bind

import android.ngctsxjt.jbfctseasy.R
import android.view.View
import android.widget.ImageView
import android.widget.RelativeLayout
import androidx.recyclerview.widget.RecyclerView

class ActionViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    val container: RelativeLayout = view.findViewById(R.id.`b6g`)
    val image: ImageView = view.findViewById(R.id.`hct`)
}
