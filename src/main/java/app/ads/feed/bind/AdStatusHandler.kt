package app.ads.feed.bind

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import kotlin.jvm.internal.Lambda

/**
 * Ad status callback that ignores the status it receives.
 */
object AdStatusHandler : Lambda<Unit>(1), (AdStatus) -> Unit {
    override fun invoke(status: AdStatus) {
    }

}
