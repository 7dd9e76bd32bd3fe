// Stand-in for the vimedia SDK's ADManager (com.vimedia.ad.common): keeps each ad platform's init state
// and hands out placeholder ads: every position has one ready, never paid.
package com.vimedia.ad.common

class ADManager private constructor() {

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
