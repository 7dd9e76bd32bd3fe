/*
 * Re-enables an ImageView shortly after a PopupWindow closes, logging a message first.
 */
package app.ui.dialog

import android.widget.ImageView
import android.widget.PopupWindow
import app.base.log.LogFactory as Tags

class DismissEnableListener(val imageView: ImageView) : PopupWindow.OnDismissListener {
    override fun onDismiss() {
        // decode the embedded log message
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (137.toByte().toInt() xor bytes[0].toInt()).toByte()
        Tags.createLogger().log(String(bytes, Charsets.UTF_8))
        // postDelayed re-enables the view 200 ms after dismissal, on the view's message queue,
        // rather than at once.
        imageView.postDelayed({ imageView.setEnabled(true) }, 200L)
    }
}
