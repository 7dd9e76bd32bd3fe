// Stand-in for the vimedia core's screen measure (lib.core.utils.common.screen.ScreenSizeProvider).
package lib.core.utils.common.screen

import android.content.Context

object ScreenSizeProvider {
    @JvmStatic
    fun getScreenSize(context: Context): ScreenSizeInfo =
        context.resources.displayMetrics.let { ScreenSizeInfo(it.widthPixels, it.heightPixels) }
}
