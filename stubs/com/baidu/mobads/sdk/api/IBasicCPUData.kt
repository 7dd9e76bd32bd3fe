// Stand-in for the Baidu content-feed SDK's item of a news feed.
package com.baidu.mobads.sdk.api

import android.view.View

interface IBasicCPUData {
    val title: String?
    val type: String?
    val desc: String?
    val author: String?
    val updateTime: String?
    val contentClickUrl: String?
    val isNeedDownloadApp: Boolean
    val baiduLogoUrl: String?
    val brandName: String?
    val hotId: String?
    val hotWord: String?
    val image: String?
    val score: Int
    val thumbUrl: String?
    val imageUrls: List<String>?
    val smallImageUrls: List<String>?

    fun registerViewForInteraction(view: View, clickViews: List<View>, creativeViews: List<View>, callback: CpuNativeStatusCB)

    interface CpuNativeStatusCB {
        fun onAdDownloadWindowShow()
        fun onAdStatusChanged(p0: String?, p1: Int)
        fun onNotifyPerformance(p0: String?)
        fun onPermissionShow()
        fun onPermissionClose()
        fun onPrivacyClick()
        fun onPrivacyLpClose()
    }
}
