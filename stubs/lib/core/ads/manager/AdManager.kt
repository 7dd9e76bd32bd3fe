// Stand-in for the vimedia core's AdManager (called by the code as lib.core.ads.manager.AdManager and
// ad.sdk.manager.AdManager): hands out the running application, as the SDK does once it is started,
// and the placeholder native data of a loaded ad.
package lib.core.ads.manager

import ad.sdk.manager.NativeAdCache
import android.app.Application
import com.vimedia.ad.common.ADParam
import com.vimedia.ad.nat.NativeData

class AdManager private constructor() {

    @JvmField
    val context: Application = Class.forName("android.app.ActivityThread")
        .getMethod("currentApplication").invoke(null) as Application

    fun getNativeData(param: ADParam): NativeData? =
        NativeAdCache.getInstance().nativeDataMap.getOrPut(param.id) { NativeData(context, param) }

    /** Lets go of a loaded ad: its native data is dropped and it is closed. */
    fun releaseAd(param: ADParam) {
        NativeAdCache.getInstance().nativeDataMap.remove(param.id)
        param.setStatusClosed()
    }

    companion object {
        private val holder by lazy { AdManager() }

        @JvmStatic
        fun getInstance(): AdManager = holder
    }
}
