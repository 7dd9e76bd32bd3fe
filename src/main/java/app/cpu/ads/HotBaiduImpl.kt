package app.cpu.ads

import app.core.common.module.fragment.ProviderRegistry
import app.media.model.TaggedValue
import app.payload.parcel.MediaPayload

/** The hot news list's requests to the news feed SDK, through [CpuAdLoader]. */
class HotBaiduImpl {
    companion object {
        val instance: HotBaiduImpl by lazy { HotBaiduImpl() }
    }

    /** Page [page] of the configured feed's news about [keywords]; fails when no feed address is configured. */
    suspend fun cpuAdRequest(page: Int, keywords: String?): TaggedValue<List<MediaPayload>> {
        val link = ProviderRegistry.instance.current?.url
        if (link.isNullOrEmpty()) return TaggedValue(1, "no feed address")
        return CpuAdLoader.instance.requestAd(page, link, CpuAdLoader.slotConfig, 19, keywords)
    }
}
