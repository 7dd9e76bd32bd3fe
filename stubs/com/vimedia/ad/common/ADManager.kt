// Stand-in for the vimedia SDK's ADManager (com.vimedia.ad.common): keeps each ad platform's init state.
package com.vimedia.ad.common

class ADManager private constructor() {

    private val initStates = HashMap<String, Boolean>()

    fun setADInitState(success: Boolean, platform: String) {
        initStates[platform] = success
    }

    /** The state a platform reported, null before it reported. */
    fun getADInitState(platform: String): Boolean? = initStates[platform]

    companion object {
        private val holder by lazy { ADManager() }

        @JvmStatic
        fun getInstance(): ADManager = holder
    }
}
