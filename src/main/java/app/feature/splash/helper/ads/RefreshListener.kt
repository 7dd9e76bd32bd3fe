/*
 * Receives ad status results as a dialog callback, logs the status and the request level, stores
 * that level in the shared LoadMoreListener.text, then forwards the event to the matching
 * EventHandler method.
 */
package app.feature.splash.helper.ads

import app.media.model.DialogCallback
import app.ad.nativead.model.AdStatusResult
import ad.status.AdRequest
import app.common.text.LookupStrings
import app.base.log.LogFactory
import support.strings.StringDecoder

internal class RefreshListener<T>(private val handler: EventHandler) : DialogCallback {
    override fun accept(result: Any) {
        // The cast throws ClassCastException if anything other than an AdStatusResult arrives, and
        // its value must likewise be an AdRequest.
        val opt = result as AdStatusResult

        LogFactory.tag(StringDecoder.decode(byteArrayOf(), 3))
            .debug("${LookupStrings.decode(byteArrayOf(), 143)}${opt.status}]")
        // The level is stored before dispatch, so handlers called below already see the new
        // LoadMoreListener.text.
        LoadMoreListener.text = (opt.value as AdRequest).level
        LogFactory.tag(StringDecoder.decode(byteArrayOf(), 3))
            .debug("${LookupStrings.decode(byteArrayOf(), 193)}${LoadMoreListener.text}]")

        when (opt.status) {
            AdEvent.LOAD -> handler.onLoad()
            AdEvent.SHOW -> handler.onShow()
            AdEvent.DISMISS -> handler.onDismiss()
            // OPEN and SHOW both end in onShow, so the handler cannot tell them apart.
            AdEvent.OPEN -> handler.onShow()
            AdEvent.CLICK -> handler.onClick()
            AdEvent.REWARD -> handler.onReward()
            AdEvent.CLOSE -> handler.onClose()
            AdEvent.ERROR -> handler.onError(LookupStrings.decode(byteArrayOf(), 158))
        }
    }
}
