/*
 * Holds the PopupArgs for an ad flow, derives a mutable extras map from them, and looks up a
 * step's ad id before querying the feed ad loader. popupArgs must be assigned before args,
 * getData, lazyExtras or openStep reads it, or lateinit throws.
 */
package app.ad.flow

import ad.request.loader.impl.FeedAdLoader
import app.popup.flow.PopupArgs
import app.base.viewmodel.BaseViewModel
import shared.lazy.core.delegate.LazyFactory

/**
 * 广告流程ViewModel
 * 管理广告流程相关的状态和逻辑
 */
class AdFlowViewModel : BaseViewModel() {

    lateinit var popupArgs: PopupArgs

    // the animation pop-up's name for the same arguments
    var args: PopupArgs
        get() = popupArgs
        set(value) { popupArgs = value }

    fun getData(): PopupArgs = popupArgs

    //广告参数
    val lazyExtras: Lazy<MutableMap<String, Any?>> = LazyFactory.create {
        popupArgs.buildExtras().toMutableMap()
    }

    /**
     * 取指定步骤的广告位并交给广告加载器
     */
    fun openStep(step: Int) {
        // Only steps 1 to 4 map to an ad field; any other step yields an empty id and returns
        // early below, as does a null or empty step ad.
        val adId = when (step) {
            1 -> popupArgs.firstStepAd
            2 -> popupArgs.secondStepAd
            3 -> popupArgs.thirdStepAd
            4 -> popupArgs.fourthStepAd
            else -> ""
        }
        if (adId.isNullOrEmpty()) return
        FeedAdLoader.getInstance()
            .isAdReady(adId)
    }
}
