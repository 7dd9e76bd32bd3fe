package com.tz.scenes.impl.ui.popup.ui

import ad.request.loader.impl.FeedAdLoader
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import app.delay.PopupScenesViewModel
import app.media.model.BindCallback
import app.media.model.TaggedValue
import app.popup.flow.PopupArgs
import app.popup.manager.PopupSceneHandler
import app.scenes.ScenesLog
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus

// The pop-up page's calls, joined to the view model the app's pop-up pages share.

val PopupScenesViewModel.Companion.TAG: String get() = LOG_TAG

fun PopupScenesViewModel.sceneParams(): PopupArgs = args

var PopupScenesViewModel.params: PopupArgs
    get() = args
    set(value) {
        args = value
    }

// the scene's handler stands for the pop-up's config
var PopupScenesViewModel.config: PopupSceneHandler
    get() = navigator
    set(value) {
        navigator = value
    }

fun PopupScenesViewModel.currentConfig(): PopupSceneHandler = requireNavigator()

var PopupScenesViewModel.sceneStep: Int
    get() = step
    set(value) {
        step = value
    }

fun PopupScenesViewModel.stepKey(): String = getStepMessage()

// the scene's handler gives the page shown before the pop-up
fun PopupScenesViewModel.isInterstitialEnabled(): Boolean = runCatching { navigator }.isSuccess

fun PopupScenesViewModel.isFullScreenEnabled(): Boolean = hasMessage()

fun PopupScenesViewModel.isAdAvailable(activity: FragmentActivity, adId: String): Boolean = showPopup(activity, adId)

fun PopupScenesViewModel.onAdLoaded(adId: String) {
    adResult.post(TaggedValue(0, adId, FeedAdLoader.getInstance().isAdCached(adId)))
}

fun PopupScenesViewModel.onAdResult(adId: String, status: AdStatus) {
    ScenesLog.logger().i("${PopupScenesViewModel.LOG_TAG} $adId $status")
    // a click on the ad ends the pop-up's own closing
    if (status == AdStatus.CLICK) isActive.compareAndSet(true, false)
}

fun PopupScenesViewModel.onBannerShown() {
    ScenesLog.logger().i("${PopupScenesViewModel.LOG_TAG} banner shown")
}

fun PopupScenesViewModel.onBannerClosed(activity: FragmentActivity) {
    ScenesLog.logger().i("${PopupScenesViewModel.LOG_TAG} banner closed in $activity")
}

// after the page: goes on to the next ad step or finishes
fun PopupScenesViewModel.release(activity: FragmentActivity) = processDisplay(activity)

fun PopupSceneHandler.createFragment(onDone: (Boolean) -> Unit): Fragment =
    wrapFragment(BindCallback { _, ok -> onDone(ok) })

// the step ads of the pop-up: the first is loaded ahead and shown full screen, then the feed and the video
val PopupArgs.adId: String? get() = firstStepAd
val PopupArgs.feedAdId: String? get() = secondStepAd
val PopupArgs.videoAdId: String? get() = thirdStepAd
val PopupArgs.eventId: String get() = name
val PopupArgs.configId: Int get() = position
val PopupArgs.showClose: Boolean get() = dismissible
val PopupArgs.adScene: String get() = from
val PopupArgs.adStyle: String get() = flowKey

// the pair of values an ad request carries
var AdActivity.AdParams.scene: String?
    get() = label
    set(value) {
        label = value
    }
var AdActivity.AdParams.style: String?
    get() = description
    set(value) {
        description = value
    }
