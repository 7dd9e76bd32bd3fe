// Stand-in for Pangle's TTAdNative (com.bytedance.sdk.openadsdk): "loads" a placeholder ad at once,
// fails when the SDK was not started with an app id; nothing is fetched and no ad ever pays.
package com.bytedance.sdk.openadsdk

import android.content.Context

class TTAdNative internal constructor(private val context: Context) {

    fun loadRewardVideoAd(slot: AdSlot, listener: RewardVideoAdListener) {
        if (TTAdSdk.config?.appId.isNullOrEmpty()) {
            listener.onError(40000, "sdk not started")
            return
        }
        val ad = TTRewardVideoAd(slot)
        listener.onRewardVideoAdLoad(ad)
        listener.onRewardVideoCached()
        listener.onRewardVideoCached(ad)
    }

    interface RewardVideoAdListener {
        fun onError(code: Int, message: String?)
        fun onRewardVideoAdLoad(ad: TTRewardVideoAd?)
        fun onRewardVideoCached()
        fun onRewardVideoCached(ad: TTRewardVideoAd?)
    }

    interface NativeAdListener {
        fun onError(code: Int, message: String?)
        fun onNativeAdLoad(list: MutableList<TTNativeAd>?)
    }

    interface FeedAdListener {
        fun onError(code: Int, message: String?)
        fun onFeedAdLoad(list: MutableList<TTFeedAd>?)
    }

    interface NativeExpressAdListener {
        fun onError(code: Int, message: String?)
        fun onNativeExpressAdLoad(ads: MutableList<TTNativeExpressAd>?)
    }
}
