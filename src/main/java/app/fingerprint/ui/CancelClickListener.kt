/*
 * Handles a tap on the cancel button of a FingerFragment. It notifies the fragment's callback once
 * and clears it, then sends an event with a copy of the view model's params and one extra entry.
 */
package app.fingerprint.ui

import android.view.View
import app.bootstrap.EventDispatcher
import o000OO0O.oOOoOOOo.oOo00OoO_2

class CancelClickListener(private val fragment: app.fingerprint.ui.FingerFragment) : View.OnClickListener {

    override fun onClick(view: View?) {
        val refreshListener = fragment.callback
        // The callback is read into a local first, so it still runs with (true, 2) here even
        // though the field is cleared on the next line.
        refreshListener?.refresh(fragment, true, 2)
        // Clearing the field means a second tap finds null and sends no refresh.
        fragment.callback = null

        // toMutableMap builds a new map, so the added entry never lands in the view model's own
        // params.
        val params = fragment.viewModel.params.toMutableMap()
        params[oOo00OoO_2.oOOooOo0(byteArrayOf(), 221)] =
            support.strings.StringDecoder.decode(byteArrayOf(), 175)

        // Undo the chained XOR on the event name bytes
        val bytes = byteArrayOf()
        // The walk goes from index 16 down to 1, so each byte is XORed with a predecessor that has
        // not yet been changed.
        var index = if (bytes.isEmpty()) 0 else 16
        while (index >= 1) {
            val previous = index - 1
            bytes[index] = (bytes[index].toInt() xor bytes[previous].toInt()).toByte()
            index = previous
        }
        // Byte 0 has no predecessor and is XORed with the constant 3.
        if (bytes.isNotEmpty()) bytes[0] = (3 xor bytes[0].toInt()).toByte()
        EventDispatcher.dispatchEvent(String(bytes, Charsets.UTF_8), params)
    }
}
