/*
 * Click handler for a list row that reports the row's position to the presenter's listener.
 */
package app.ads.feed.bind

import android.view.View
import app.camera.image.MmkvHolder
import support.strings.StringDecoder

class ItemClickListener(val presenter: ActionAdapter, val item: ActionViewHolder) : View.OnClickListener {

    override fun onClick(v: View) {
        MmkvHolder.getInstance().log(StringDecoder.decode(byteArrayOf(), 253))
        // The position is looked up at click time.
        val position = presenter.getPosition(item)
        presenter.listener.onItemClick(v, position)
    }
}
