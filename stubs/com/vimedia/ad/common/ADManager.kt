// Stand-in for the vimedia SDK's ADManager (com.vimedia.ad.common): keeps each ad platform's init state
// and hands out placeholder ads: every position has one ready, never paid.
package com.vimedia.ad.common

import app.sdk.ad.request.AdLoadError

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

    companion object {
        private val holder by lazy { ADManager() }

        @JvmStatic
        fun getInstance(): ADManager = holder
    }
}
