/*
 * Handles a tap on the fragment's action button by copying the view model's params, adding one
 * extra entry, and reporting an event with them. It then passes true to the pending callback and
 * clears it.
 */
package app.finger.ui.scan

import android.view.View
import app.bootstrap.EventDispatcher
import support.strings.StringDecoder
import app.fingerprint.ui.params

class ClickListener(
    val fragment: FingerFragment,
) : View.OnClickListener {
    override fun onClick(v: View?) {
        fragment.run {
            val params = fragment.viewModel.params.toMutableMap()
            params[StringDecoder.decode(byteArrayOf(), 46)] =
                StringDecoder.decode(byteArrayOf(), 68)
            // Decodes the event name in place
            val eventBytes = byteArrayOf()
            var index = if (eventBytes.isEmpty()) 0 else 16
            // Walks backward from index 16 to 1 and XORs each byte with the one before it, so each
            // step reads an earlier byte that has not yet been changed. Byte 0 is handled
            // separately below.
            while (index >= 1) {
                val previous = index - 1
                eventBytes[index] = (eventBytes[index].toInt() xor eventBytes[previous].toInt()).toByte()
                index = previous
            }
            if (eventBytes.isNotEmpty()) eventBytes[0] = (eventBytes[0].toInt() xor 3).toByte()
            EventDispatcher.report(String(eventBytes, Charsets.UTF_8), params)
            fragmentFlags?.onResult(this, true)
            // Clearing the callback keeps a second tap from reporting a result to it again.
            fragmentFlags = null
        }
    }
}
