// Stand-in for AndroidAutoSize's AutoSizeConfig (me.jessyan.autosize; not served by Maven Central):
// keeps the screen size and the design size in dp that the app sets.
package me.jessyan.autosize

class AutoSizeConfig private constructor() {

    var screenWidth = 0
        private set
    var screenHeight = 0
        private set
    var designWidthInDp = 0
        private set
    var designHeightInDp = 0
        private set

    fun setScreenWidth(width: Int): AutoSizeConfig = apply { screenWidth = width }

    fun setScreenHeight(height: Int): AutoSizeConfig = apply { screenHeight = height }

    fun setDesignWidthInDp(width: Int): AutoSizeConfig = apply { designWidthInDp = width }

    fun setDesignHeightInDp(height: Int): AutoSizeConfig = apply { designHeightInDp = height }

    companion object {
        private val shared by lazy { AutoSizeConfig() }

        @JvmStatic
        fun getInstance(): AutoSizeConfig = shared
    }
}
