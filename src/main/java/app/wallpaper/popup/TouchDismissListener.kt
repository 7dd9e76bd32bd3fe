/*
 * Closes its DismissablePopupWindow and logs a message when a touch lands outside the popup.
 */
package app.wallpaper.popup

import android.util.Log
import android.view.MotionEvent
import android.view.View

import app.util.text.codec.bytes.ByteStringDecoder
import support.strings.StringDecoder

class TouchDismissListener(private val popup: DismissablePopupWindow) : View.OnTouchListener {

    override fun onTouch(view: View, event: MotionEvent): Boolean {
        if (event.action == MotionEvent.ACTION_OUTSIDE) {
            Log.i(
                StringDecoder.decode(byteArrayOf(), 237),
                ByteStringDecoder.decode(byteArrayOf(), 188)
            )
            popup.dismiss()
        }
        // Returning false leaves every event, outside ones included, to the popup's normal touch
        // handling.
        return false
    }
}
