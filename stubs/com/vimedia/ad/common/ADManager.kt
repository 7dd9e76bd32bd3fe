// Stand-in for the vimedia SDK's ADManager (com.vimedia.ad.common): keeps each ad platform's init state
// and hands out placeholder ads: every position has one ready, never paid.
package com.vimedia.ad.common

import app.sdk.ad.callback.LoadMoreListener
import app.sdk.ad.request.AdLoadError
import app.sdk.ad.request.AdRequestRegistry
import com.vimedia.core.kinetic.jni.ADNative

class ADManager private constructor() {

    /** The SDK's ad event listener (obfuscated names as the code overrides them). */
    interface oo0oOo0 {
        /** A load ended. */
        fun ooO0Oooo(param: ADParam, result: ADDefine.ADResult?, error: AdLoadError?)
        /** An ad's state changed. */
        fun ooO00oo(param: ADParam, status: Int)
        fun OOOO(param: ADParam)
        /** An ad was clicked. */
        fun oo0oOo0(param: ADParam)
    }

    private val initStates = HashMap<String, Boolean>()
    private var nextId = 1

    fun setADInitState(success: Boolean, platform: String) {
        initStates[platform] = success
    }

    /** The state a platform reported, null before it reported. */
    fun getADInitState(platform: String): Boolean? = initStates[platform]

    /** The stand-in has a placeholder ad ready for every position. */
    fun isADReady(position: String): Boolean = true

    /** A new placeholder ad for the position. */
    fun getReadyParam(position: String): ADParam? = ADParam(nextId++, position)

    /**
     * Loads a placeholder ad of the position: returns the load's id and, on the main thread, reports the ad
     * and the end of the load to the callback registered for the position's strategy.
     */
    fun loadAD(position: String): Int = loadAD(position, 0, 0)

    fun loadAD(position: String, priority: Int, timeout: Int): Int {
        val id = nextId++
        android.os.Handler(android.os.Looper.getMainLooper()).post {
            val callback = AdRequestRegistry.getInstance().callbacks[ADNative.getStrategyName(position)]
            val param = ADParam(id, position)
            callback?.loadAd(param, LoadMoreListener(param.platformName, 1))
            callback?.showAd(param)
            callback?.onLoadEnd()
        }
        return id
    }

    companion object {
        private val holder by lazy { ADManager() }

        @JvmStatic
        fun getInstance(): ADManager = holder
    }
}
