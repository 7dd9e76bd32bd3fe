package com.vellafen.api.biz.ad

import ad.request.loader.impl.FeedAdLoader
import ad.status.AdRequest
import androidx.fragment.app.FragmentActivity
import app.ad.nativead.model.AdStatusResult
import app.media.model.DialogCallback
import app.ui.host.ViewGroupHost
import com.vellafen.api.biz.ad.entity.ad.AdStatus

/** The pop-up pages' door to the ad loader: load an ad ahead, or show one in a container. */
class AdManager private constructor() {

    /** Loads the ad of [adId]; [onLoaded] runs once it has loaded. */
    fun loadAd(adId: String, onLoaded: () -> Unit) {
        FeedAdLoader.getInstance().matches(adId, DialogCallback<AdStatusResult<AdRequest>> { result ->
            if (result.status == AdStatus.LOAD_SUCCESS) onLoaded()
        })
    }

    fun preload(adId: String) {
        FeedAdLoader.getInstance().isAdReady(adId)
    }

    /** Shows the ad of [adId] in [container]; [onShown] and [onClosed] hear its show and its close. */
    fun showAd(
        adId: String,
        container: ViewGroupHost,
        activity: FragmentActivity,
        onShown: () -> Unit,
        onClosed: () -> Unit,
    ) {
        FeedAdLoader.getInstance().resolve(AdRequest(adId, activity), container, DialogCallback { result ->
            when (result.status) {
                AdStatus.SHOW_SUCCESS -> onShown()
                AdStatus.CLOSE -> onClosed()
                else -> Unit
            }
        })
    }

    companion object {
        private val holder by lazy { AdManager() }

        fun getInstance(): AdManager = holder
    }
}
