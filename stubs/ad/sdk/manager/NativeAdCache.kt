// Stand-in for the vimedia core's native ad cache (called by the code as ad.sdk.manager.NativeAdCache).
package ad.sdk.manager

import com.vimedia.ad.nat.NativeData

class NativeAdCache private constructor() {

    val nativeDataMap: HashMap<Int, NativeData?> = HashMap()

    companion object {
        private val holder by lazy { NativeAdCache() }

        @JvmStatic
        fun getInstance(): NativeAdCache = holder
    }
}
