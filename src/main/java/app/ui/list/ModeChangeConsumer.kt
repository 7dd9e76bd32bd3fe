package app.ui.list

import app.ad.nativead.model.AdStatusResult
import app.media.model.DialogCallback

/**
 * Runs the callback when the received status has ordinal 6 or 7.
 */
class ModeChangeConsumer(val callback: () -> Unit): DialogCallback<Any?> {
    override fun accept(event: Any?) {
        val ordinal = (event as AdStatusResult<*>).status.ordinal
        if (ordinal == 6 || ordinal == 7) {
            callback.invoke()
        }
    }
}
