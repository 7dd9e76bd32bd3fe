package app.ads.feed.bind

import android.view.View
import androidx.recyclerview.widget.RecyclerView

/**
 * View holder that binds no child views.
 */
class PlaceholderViewHolder(view: View) : RecyclerView.ViewHolder(view) {

    companion object
}
