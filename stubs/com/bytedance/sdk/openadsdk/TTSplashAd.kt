// Stand-in for Pangle's TTSplashAd (com.bytedance.sdk.openadsdk): a loaded splash ad, its view and its events.
package com.bytedance.sdk.openadsdk

import android.view.View

interface TTSplashAd {
    fun getSplashView(): View

    fun setSplashInteractionListener(listener: AdInteractionListener)

    interface AdInteractionListener {
        fun onAdClicked(view: View?, type: Int)
        fun onAdShow(view: View?, type: Int)
        fun onAdSkip()
        fun onAdTimeOver()
    }
}
