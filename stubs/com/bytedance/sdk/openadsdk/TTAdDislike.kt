// Stand-in for Pangle's TTAdDislike (com.bytedance.sdk.openadsdk): the "not interested" menu; shown,
// it picks its first reason at once.
package com.bytedance.sdk.openadsdk

class TTAdDislike internal constructor() {

    private var callback: DislikeInteractionCallback? = null

    fun setDislikeInteractionCallback(callback: DislikeInteractionCallback?) {
        this.callback = callback
    }

    fun showDislikeDialog() {
        callback?.onShow()
        callback?.onSelected(0, "not interested", false)
    }

    interface DislikeInteractionCallback {
        fun onShow()
        fun onSelected(position: Int, value: String?, enforce: Boolean)
        fun onCancel()
    }
}
