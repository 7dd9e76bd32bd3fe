// Stand-in for the vimedia core's AdManager (called by the code as lib.core.ads.manager.AdManager and
// ad.sdk.manager.AdManager): hands out the running application, as the SDK does once it is started,
// and the placeholder native data of a loaded ad.
package lib.core.ads.manager

import ad.sdk.manager.NativeAdCache
import android.app.Activity
import android.app.Application
import android.os.Bundle
import com.vimedia.ad.common.ADParam
import com.vimedia.ad.nat.NativeData

class AdManager private constructor() {

    @JvmField
    val context: Application = Class.forName("android.app.ActivityThread")
        .getMethod("currentApplication").invoke(null) as Application

    /** The activity last resumed (tracked from when the manager is first used). */
    @JvmField
    var activity: Activity? = null

    /** Positions closed by the app, by name. */
    val closedPositions = HashSet<String>()

    init {
        context.registerActivityLifecycleCallbacks(object : Application.ActivityLifecycleCallbacks {
            override fun onActivityCreated(a: Activity, b: Bundle?) { activity = a }
            override fun onActivityStarted(a: Activity) {}
            override fun onActivityResumed(a: Activity) { activity = a }
            override fun onActivityPaused(a: Activity) {}
            override fun onActivityStopped(a: Activity) {}
            override fun onActivitySaveInstanceState(a: Activity, b: Bundle) {}
            override fun onActivityDestroyed(a: Activity) { if (activity === a) activity = null }
        })
    }

    fun getCurrentActivity(): Activity? = activity

    fun closePosition(positionName: String?) {
        positionName?.let { closedPositions.add(it) }
    }

    fun getNativeData(param: ADParam): NativeData? =
        NativeAdCache.getInstance().nativeDataMap.getOrPut(param.id) { NativeData(context, param) }

    /** Lets go of a loaded ad: its native data is dropped and it is closed. */
    fun releaseAd(param: ADParam) {
        NativeAdCache.getInstance().nativeDataMap.remove(param.id)
        param.setStatusClosed()
    }

    companion object {
        private var holder: AdManager? = null

        /** One manager per running application. */
        @JvmStatic
        @Synchronized
        fun getInstance(): AdManager {
            val app = Class.forName("android.app.ActivityThread").getMethod("currentApplication").invoke(null)
            return holder?.takeIf { it.context === app } ?: AdManager().also { holder = it }
        }
    }
}
