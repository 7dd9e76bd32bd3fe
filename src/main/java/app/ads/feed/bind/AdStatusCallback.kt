package app.ads.feed.bind

import com.vellafen.api.biz.ad.entity.ad.AdStatus

// Ignores ad status changes.
object AdStatusCallback : (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
    }
}
