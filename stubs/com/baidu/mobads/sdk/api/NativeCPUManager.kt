// Stand-in for the Baidu content-feed SDK's loader: serves plain text items, no network.
package com.baidu.mobads.sdk.api

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.view.View

class NativeCPUManager(val context: Context, val appId: String, private val listener: CPUAdListener) {
    var request: CPUAdRequest? = null
        private set
    var timeoutMillis = 0
        private set

    fun setRequestParameter(request: CPUAdRequest) {
        this.request = request
    }

    fun setRequestTimeoutMillis(millis: Int) {
        timeoutMillis = millis
    }

    /** Delivers one page of plain items of [channelId] to the listener on the main thread. */
    fun loadAd(pageIndex: Int, channelId: Int, showAd: Boolean) {
        // Items are made up locally, with the timeout and showAd ignored, unlike the real SDK,
        // which fetches the feed over the network.
        val items = (1..PAGE_SIZE).map { PlainItem("Item $pageIndex-$it", channelId) }
        Handler(Looper.getMainLooper()).post { listener.onAdLoaded(items) }
    }

    interface CPUAdListener {
        fun onAdLoaded(list: List<IBasicCPUData>)
        fun onAdError(reason: String?, errorCode: Int)
        fun onLpCustomEventCallBack(p0: HashMap<String?, Any?>?, p1: DataPostBackListener?)
        fun onDisLikeAdClick(p0: Int, p1: String?)
        fun onVideoDownloadSuccess()
        fun onVideoDownloadFailed()
        fun onExitLp()
    }

    interface DataPostBackListener

    companion object {
        const val PAGE_SIZE = 10
    }

    private class PlainItem(override val title: String, channelId: Int) : IBasicCPUData {
        override val type: String? = "news"
        override val desc: String? = null
        override val author: String? = null
        override val updateTime: String? = null
        override val contentClickUrl: String? = null
        override val isNeedDownloadApp = false
        override val baiduLogoUrl: String? = null
        override val brandName: String? = null
        override val hotId: String? = channelId.toString()
        override val hotWord: String? = title
        override val image: String? = null
        override val score = 0
        override val thumbUrl: String? = null
        override val imageUrls: List<String>? = null
        override val smallImageUrls: List<String>? = null

        override fun registerViewForInteraction(
            view: View, clickViews: List<View>, creativeViews: List<View>, callback: IBasicCPUData.CpuNativeStatusCB
        ) {
            // This only reports a show, while the real SDK also sets up click and impression
            // tracking on the given views.
            callback.onNotifyPerformance("show")
        }
    }
}
