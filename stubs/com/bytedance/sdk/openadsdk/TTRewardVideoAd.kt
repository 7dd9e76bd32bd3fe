// Stand-in for Pangle's TTRewardVideoAd (com.bytedance.sdk.openadsdk): a loaded placeholder reward
// video; it is never played and never pays.
package com.bytedance.sdk.openadsdk

class TTRewardVideoAd internal constructor(val slot: AdSlot) {

    var playAgainListener: RewardAdInteractionListener? = null
        private set

    fun getMediaExtraInfo(): Map<String, Any?> = mapOf("request_id" to "placeholder-" + slot.codeId)

    fun setRewardPlayAgainInteractionListener(listener: RewardAdInteractionListener?) {
        playAgainListener = listener
    }

    interface RewardAdInteractionListener {
        fun onAdShow()
        fun onAdVideoBarClick()
        fun onAdClose()
        fun onVideoComplete()
        fun onVideoError()
        fun onRewardVerify(rewardVerify: Boolean, rewardAmount: Int, rewardName: String?, errorCode: Int, errorMsg: String?)
        fun onSkippedVideo()
    }
}
