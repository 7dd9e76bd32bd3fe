/*
 * Reacts to each play-state change by recording a value through MmkvHolder and, for some states,
 * setting the visibility of the subscriber's image view.
 */
package app.ui.list

import android.view.View
import androidx.lifecycle.Observer
import app.camera.image.MmkvHolder
import app.player.state.PlayStateHolder
import app.common.text.LookupStrings
import support.strings.StringDecoder

class UseButtonObserver<T>(private val subscriber: DetailLiveDataSubscriber) : Observer<T>{

    /**
     * The cast throws unless every emitted value is a PlayStateHolder.
     */
    override fun onChanged(t: T) {
        // Branches on the position of the state within its enum; position 2 does nothing
        when((t as PlayStateHolder).playState.ordinal){
            0 ->{
                MmkvHolder.getInstance().record(StringDecoder.decode(byteArrayOf(), 137))
                subscriber.imageView.visibility = View.VISIBLE
            }
            1 ->{
                MmkvHolder.getInstance().record(StringDecoder.decode(byteArrayOf(), 117))
                // Video items hide the view, image items show it, and an item that is neither
                // leaves its visibility unchanged.
                if (!subscriber.fragment.isVideoItem()) {
                    if(subscriber.fragment.isImageItem()) {
                        subscriber.imageView.visibility = View.VISIBLE
                    }
                } else {
                    subscriber.imageView.visibility = View.GONE
                }
            }
            // Ordinals 3 and 4 only record and never touch visibility; any ordinal above 4 matches
            // no branch and is ignored.
            3-> MmkvHolder.getInstance().record(StringDecoder.decode(byteArrayOf(), 202))
            4-> MmkvHolder.getInstance().record(LookupStrings.decode(byteArrayOf(), 86))
        }
    }
}
