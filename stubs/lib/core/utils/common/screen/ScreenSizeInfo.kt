// Stand-in for the vimedia core's screen size (lib.core.utils.common.screen.ScreenSizeInfo).
package lib.core.utils.common.screen

class ScreenSizeInfo(@JvmField val width: Int, @JvmField val height: Int)
