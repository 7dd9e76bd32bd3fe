package app.ads.core.sdk.manager

import app.media.model.TaggedValue
import support.live.Emitter

/** The ad provider's account (app id, key, placement) and the start requests handed to it. */
class ProviderManager private constructor() {

    var appId: String? = null
    var appKey: String? = null
    var placementId: String? = null

    /** The last start request, tagged. */
    val events = Emitter<TaggedValue<AdLoader.Request>>()

    companion object {
        private val manager by lazy { ProviderManager() }

        @JvmStatic
        fun getInstance(): ProviderManager = manager
    }
}
