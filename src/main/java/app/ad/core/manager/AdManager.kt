/*
 * Clears the shared load state before each request. It then forwards every status from AdShower
 * first to AdLoadState, for the screens observing it, and then to the caller's callback.
 */
package app.ad.core.manager

import android.view.ViewGroup
import androidx.lifecycle.LifecycleOwner
import app.ad.biz.event.AdLoadState
import app.ad.biz.option.AdOptions
import app.ad.show.AdShower
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** Shows ads through [AdShower] and publishes their state in [AdLoadState]. */
object AdManager {

    fun showAd(scene: String, container: ViewGroup, owner: LifecycleOwner, options: AdOptions, callback: (AdStatus) -> Unit) {
        AdLoadState.reset()
        AdShower.showAd(scene, container, owner, options.renderer) { status ->
            AdLoadState.post(status)
            callback(status)
        }
    }
}
