// Stand-in for the vimedia core's AdManager (called by the code as lib.core.ads.manager.AdManager):
// hands out the running application, as the SDK does once it is started.
package lib.core.ads.manager

import android.app.Application

class AdManager private constructor() {

    @JvmField
    val context: Application = Class.forName("android.app.ActivityThread")
        .getMethod("currentApplication").invoke(null) as Application

    companion object {
        private val holder by lazy { AdManager() }

        @JvmStatic
        fun getInstance(): AdManager = holder
    }
}
