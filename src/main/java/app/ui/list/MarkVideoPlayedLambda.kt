/*
 * Marks the fragment's selected item as played: the preview control gets fixed text, its play icon
 * is hidden, and the item's secure flag is set.
 */
package app.ui.list

import app.bootstrap.EventDispatcher
import app.net.connection.ConnectionInfo
import support.strings.StringDecoder

class MarkVideoPlayedLambda(val owner: DetailResultHandler) : () -> Unit {

    override fun invoke() {
        EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 174))
        owner.fragment.binding.previewProgress.setContent(StringDecoder.decode(byteArrayOf(), 207))
        owner.fragment.binding.previewProgress.setPlayImgVisible(false)
        (owner.fragment.items[owner.fragment.selectedPosition] as ConnectionInfo).secure = true
    }
}
