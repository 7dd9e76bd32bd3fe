// Stand-in for Pangle's AdSlot (com.bytedance.sdk.openadsdk): the request of one ad position.
package com.bytedance.sdk.openadsdk

class AdSlot private constructor(
    val codeId: String?, val imageWidth: Int, val imageHeight: Int,
    val expressWidth: Float, val expressHeight: Float, val userId: String?, val mediaExtra: String?, val orientation: Int
) {
    class Builder {
        private var codeId: String? = null
        private var imageWidth = 0
        private var imageHeight = 0
        private var expressWidth = 0f
        private var expressHeight = 0f
        private var userId: String? = null
        private var mediaExtra: String? = null
        private var orientation = 1

        fun setCodeId(codeId: String?) = apply { this.codeId = codeId }
        /**
         * The deep-link flag is dropped here, while the real builder keeps it in the slot.
         */
        fun setSupportDeepLink(support: Boolean) = this
        fun setExpressViewAcceptedSize(width: Float, height: Float) = apply { expressWidth = width; expressHeight = height }
        fun setImageAcceptedSize(width: Int, height: Int) = apply { imageWidth = width; imageHeight = height }
        fun setUserID(userId: String?) = apply { this.userId = userId }
        fun setMediaExtra(extra: String?) = apply { mediaExtra = extra }
        fun setOrientation(orientation: Int) = apply { this.orientation = orientation }
        fun build() = AdSlot(codeId, imageWidth, imageHeight, expressWidth, expressHeight, userId, mediaExtra, orientation)
    }
}
