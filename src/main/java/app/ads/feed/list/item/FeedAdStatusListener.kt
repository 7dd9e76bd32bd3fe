package app.ads.feed.list.item

import ad.status.AdRequest
import app.ad.nativead.model.AdStatusResult
import app.base.log.LogFactory
import app.media.model.DialogCallback

/** Logs the states a list or banner ad goes through. */
object FeedAdStatusListener : DialogCallback<AdStatusResult<AdRequest>> {

    var last: AdStatusResult<AdRequest>? = null
        private set

    override fun accept(t: AdStatusResult<AdRequest>) {
        last = t
        LogFactory.log(t.toString())
    }
}
