package ad.event.source

import ad.config.helper.AdHelper
import ad.status.AdItem
import com.vellafen.api.biz.ad.entity.ad.AdSource

object AdSourceUtils {

    @JvmStatic
    fun toAdSource(name: String?): AdSource = AdHelper.toAdSource(name)

    /** Ads of pooled positions hold a lock and a state that must be given back. */
    @JvmStatic
    fun needsRelease(config: AdItem): Boolean = AdHelper.isAvailable(config)
}
