// Stand-in for the vimedia SDK's native bridge: each position is loaded under a strategy of its own name.
package com.vimedia.core.kinetic.jni

object ADNative {
    var debug = 0
        private set

    @JvmStatic
    fun getStrategyName(position: String): String = position

    @JvmStatic
    fun setDebug(flag: Int) {
        debug = flag
    }
}
