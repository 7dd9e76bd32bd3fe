/*
 * Reacts to an ad status result by its enum ordinal: 3 logs a message assembled from a byte array,
 * 4 logs a message and turns the toggle off on a ToggleHost activity, and any other ordinal does
 * nothing.
 */
package app.feedback.ui

import app.ad.nativead.model.AdStatusResult
import app.common.text.LookupStrings
import app.kots.ToggleHost
import app.media.model.DialogCallback
import app.util.logMessage
import runtime.text.TextCharsets

class EventConsumer<T>(val fragment: SplashFragment) : DialogCallback<Any> {
    override fun accept(eventJson: Any) {
        // The cast throws ClassCastException if the callback receives anything other than an
        // AdStatusResult.
        val status = (eventJson as AdStatusResult<*>).status
        when (status.ordinal) {
            3 -> {
                // each byte is chained by XOR with the one before it
                val bs = byteArrayOf()
                for (i in (if (bs.isEmpty()) IntRange.EMPTY else 18 downTo 1)) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                if (bs.isNotEmpty()) bs[0] = (152 xor bs[0].toInt()).toByte()
                logMessage(String(bs, TextCharsets.DEFAULT))
            }
            4 -> {
                logMessage(LookupStrings.decode(byteArrayOf(), 102))
                val activity = fragment.getActivity()
                if (activity is ToggleHost) {
                    activity.setToggled(false)
                }
            }
        }
    }
}
