// Stand-in for Pangle's TTNativeAd (com.bytedance.sdk.openadsdk): a placeholder native ad with a
// word for its texts; clicks on its registered views report a click, and it reports shown once
// registered. It never pays.
package com.bytedance.sdk.openadsdk

import android.app.Activity
import android.graphics.Bitmap
import android.view.View
import android.view.ViewGroup

open class TTNativeAd(private val title: String = "AD") {

    fun getMediaExtraInfo(): Map<String, Any?> = mapOf("request_id" to "placeholder")
    fun getAdLogo(): Bitmap? = null
    fun getTitle(): String = title
    fun getDescription(): String = "placeholder ad"
    fun getButtonText(): String = "open"
    fun getIcon(): TTImage? = TTImage("placeholder")
    fun getImageList(): MutableList<TTImage> = mutableListOf(TTImage("placeholder"))
    fun getDislikeDialog(activity: Activity?): TTAdDislike = TTAdDislike()

    fun registerViewForInteraction(container: ViewGroup, clickViews: List<View>, creativeViews: List<View>, listener: AdInteractionListener?) {
        clickViews.forEach { v -> v.setOnClickListener { listener?.onAdClicked(v, this) } }
        listener?.onAdShow(this)
    }

    interface AdInteractionListener {
        fun onAdClicked(view: View?, ad: TTNativeAd?)
        fun onAdCreativeClick(view: View?, ad: TTNativeAd?)
        fun onAdShow(ad: TTNativeAd?)
    }
}
