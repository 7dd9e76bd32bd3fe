// Stand-in for the vimedia track SDK's activity tracker (sdk.track.base.app.context.ActivityTracker):
// the activity last resumed, as the vimedia core stand-in tracks it.
package sdk.track.base.app.context

import android.app.Activity
import lib.core.ads.manager.AdManager

class ActivityTracker private constructor() {
    fun getActivity(): Activity? = AdManager.getInstance().activity

    companion object {
        private val holder by lazy { ActivityTracker() }

        @JvmStatic
        fun current(): ActivityTracker = holder
    }
}
