package app.ads.feed.bind

import android.view.View
import app.net.connection.FaceParams

/** A tap on a picture card: hands the card's position and picture address to the adapter's listener. */
class CardClickListener(
    private val adapter: CardAdapter,
    private val holder: PhotoViewHolder,
    private val item: FaceParams
) : (View) -> Unit {
    override fun invoke(view: View) {
        adapter.listener.onItemClick(view, holder.bindingAdapterPosition, item.serial)
    }
}
