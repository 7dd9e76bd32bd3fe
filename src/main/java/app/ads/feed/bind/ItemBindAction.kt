/*
 * Forwards a click, with its row's current position and the connection scheme, to the adapter's
 * listener.
 */
package app.ads.feed.bind

import android.view.View
import app.net.connection.ConnectionInfo

class ItemBindAction(val adapter: NativeAdAdapter,
                     val item: PhotoViewHolderAlt,
                     val config: ConnectionInfo) : (View) -> Unit {
    override fun invoke(view: View) {
        val index = item.bindingAdapterPosition
        // Unbound holders report -1, so such clicks are dropped.
        if (index >= 0){
            adapter.listener.onChildAction(view, index, config.scheme)
        }
    }
}
