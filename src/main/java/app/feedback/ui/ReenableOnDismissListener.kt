/*
 * Re-enables an image view 200 ms after a popup closes, logging a message first.
 */
package app.feedback.ui

import android.widget.ImageView
import android.widget.PopupWindow
import app.base.log.LogFactory
import app.common.text.LookupStrings
import runtime.text.TextCharsets

class ReenableOnDismissListener(private val imageView: ImageView) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        val s = LookupStrings.decode(byteArrayOf(), 9)
        // each byte is chained by XOR with the one before it
        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        if (bs.isNotEmpty()) bs[0] = (185 xor bs[0].toInt()).toByte()
        LogFactory.log(s, String(bs, TextCharsets.DEFAULT))
        // postDelayed runs the runnable on the view's UI thread after 200 ms, so the image keeps
        // its current enabled state until then.
        imageView.postDelayed({ imageView.setEnabled(true) }, 200)
    }
}
