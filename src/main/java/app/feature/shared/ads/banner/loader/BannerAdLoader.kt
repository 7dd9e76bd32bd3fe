/*
 * Checks the ad options and, when they are enabled, hands the unit, container, owner and callback
 * to the feed ad loader's shared instance.
 */
package app.feature.shared.ads.banner.loader

import ad.request.loader.impl.FeedAdLoader
import ad.status.AdRequest
import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.ad.nativead.model.AdStatusResult
import app.adsdk.config.options.AdOptions
import app.media.model.DialogCallback
import app.ui.host.api.Navigator

/** Loads a banner ad of [adUnit] into a container through the feed ad loader. */
object BannerAdLoader {

    fun load(
        adUnit: String,
        container: ViewGroup,
        owner: LifecycleOwner,
        options: AdOptions,
        callback: DialogCallback<AdStatusResult<AdRequest>>
    ): Navigator? {
        // When the options are disabled, the method returns null without making any request and
        // without touching the callback.
        if (!options.enabled) return null
        return FeedAdLoader.getInstance().loadIntoContainer(adUnit, container, owner, callback)
    }
}
