/*
 * Dialog callback that runs the given action only when the result's status ordinal is 6 or 7.
 */
package app.changebg.ui.edit

import app.ad.nativead.model.AdStatusResult
import app.media.model.DialogCallback

class StateChangeRunner(val callback: () -> Unit) : DialogCallback<Any?> {
    override fun accept(o: Any?) {
        val ordinal = (o as AdStatusResult<*>).status.ordinal
        if (ordinal == 6 || ordinal == 7) {
            callback()
        }
    }
}
