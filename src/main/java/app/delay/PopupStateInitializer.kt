/*
 * Gives an ad request a new ItemHolder parent, then adds the host state's from and flowKey as a
 * parameter.
 */
package app.delay

import ad.status.AdRequest
import app.ui.view.holder.ImageHolder as ItemHolder
import app.media.model.DialogCallback

class PopupStateInitializer<T>(
    val host: PopupScenesViewModel,
) : DialogCallback<Any> {
    override fun accept(o: Any) {
        val request = o as AdRequest
        request.parent = ItemHolder()
        request.addParam(host.state.from, host.state.flowKey)
    }
}
