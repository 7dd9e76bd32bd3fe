package app.ads.feed.list

import com.vellafen.api.biz.ad.entity.ad.AdStatus

object AdStatusHandler: (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
        // The status is only read; nothing is handled here.
        status.ordinal
    }

}
