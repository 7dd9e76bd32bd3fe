// Stand-in for the vimedia core's orientation holder (lib.core.utils.device.orientation.ScreenOrientationHolder):
// 0 for landscape, 1 for portrait, read from the running application.
package lib.core.utils.device.orientation

import android.content.res.Configuration
import lib.core.ads.manager.AdManager

class ScreenOrientationHolder private constructor() {

    @JvmField
    var orientation: Int =
        if (AdManager.getInstance().context.resources.configuration.orientation == Configuration.ORIENTATION_LANDSCAPE) 0 else 1

    companion object {
        private val holder by lazy { ScreenOrientationHolder() }

        @JvmStatic
        fun getInstance(): ScreenOrientationHolder = holder
    }
}
