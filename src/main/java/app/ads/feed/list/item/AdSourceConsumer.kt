/*
 * Takes a callback value, casts it to AdStatusResult, casts that result's value to AdRequest and
 * reads the request's AdSource into a local.
 */
package app.ads.feed.list.item

import app.media.model.DialogCallback
import app.ad.nativead.model.AdStatusResult
import ad.status.AdRequest
import com.vellafen.api.biz.ad.entity.ad.AdSource

object AdSourceConsumer : DialogCallback<Any?> {
    override fun accept(any: Any?) {
        val data = (any as AdStatusResult<*>).value
        val source: AdSource = (data as AdRequest).source
    }
}
