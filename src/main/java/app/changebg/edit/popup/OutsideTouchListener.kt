/*
 * Closes the popup it was built with when a touch lands outside it, logging first, and returns
 * false so the touch is not consumed.
 */
package app.changebg.edit.popup

import android.util.Log
import android.view.MotionEvent
import android.view.View
import support.strings.StringDecoder

class OutsideTouchListener(val popup: ChangeBgPopupWindow) : View.OnTouchListener {
  override fun onTouch(view: View?, event: MotionEvent): Boolean {
    if (event.action === MotionEvent.ACTION_OUTSIDE) {
      Log.i(StringDecoder.decode(byteArrayOf(), 66), StringDecoder.decode(byteArrayOf(), 179))
      popup.dismiss()
    }
    return false
  }
}
