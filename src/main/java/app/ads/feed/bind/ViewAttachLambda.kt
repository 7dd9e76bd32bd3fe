/*
 * Callback that records the card's current position and then forwards it, with the ad's host, to
 * the controller's listener.
 */
package app.ads.feed.bind

import android.view.View
import app.net.connection.FaceParams
import app.camera.image.MmkvHolder
import support.strings.StringDecoder

class ViewAttachLambda(
    val controller: CardAdapter,
    val item: PhotoViewHolder,
    val adData: FaceParams,
) : (View) -> Unit {

    override fun invoke(proxyView: View) {
        val position = controller.getPosition(item)
        MmkvHolder.instance().record(StringDecoder.decode(byteArrayOf(), 92) + position)
        // Only forward items that are still bound and carry a token
        if (position >= 0 && adData.token.isNotEmpty()) {
            // The forwarded source is host, even though the check above is on token.
            controller.listener.onChildAction(proxyView, position, adData.host)
        }
    }
}
