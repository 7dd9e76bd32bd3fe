// Stand-in for the vimedia SDK's ADParam: one loaded ad of a position, with the state the callers set.
package com.vimedia.ad.common

import android.util.ArrayMap
import app.sdk.ad.request.AdLoadError

class ADParam(val id: Int, val positionName: String) {

    var type: String = "natived"
    var strategyName: String = ""
    private var loadError: AdLoadError? = null
    fun getLoadError(): AdLoadError? = loadError
    fun setLoadError(error: AdLoadError?) { loadError = error }

    var ecpm: Int = 0
    var platformName: String = "placeholder"
    var extraMap: ArrayMap<String, String>? = null
    val params: HashMap<String, Any?> = HashMap()
    var lockStatus: Int = 0
        private set
    /** The last state reported: "loaded", "failed", "opened", "shown", "clicked", "closed". */
    var state: String = "loaded"
        private set
    /** The state as the SDK's ADItemStaus_* code. */
    fun getStatus(): Int = when (state) {
        "failed" -> ADItemStaus_LoadFail
        "closed" -> ADItemStaus_Closed
        "loaded" -> ADItemStaus_LoadSuccess
        else -> ADItemStaus_Opened
    }
    var code: String = ""
    var tradeId: String = ""
    var sid: String = ""
    var openType: String = type
    /** Whether the ad data arrived (reported before it is fully loaded). */
    var dataLoaded = false
        private set
    var playAgainShown = false
        private set
    var playAgainStatus = false
    var failCode: String? = null
        private set
    var placement: String? = null
        private set

    val isDiscarded: Boolean get() = state == "closed"

    fun setLockStatus(lock: Int) { lockStatus = lock }
    fun setExtraInfo(key: String, value: String) { (extraMap ?: ArrayMap<String, String>().also { extraMap = it })[key] = value }
    fun setPositionName(name: String) { placement = name }
    fun setStatusLoadSuccess() { state = "loaded" }
    fun setStatusOpened() { state = "opened" }
    fun setStatusClosed() { state = "closed" }
    fun onSelfShow() { lockStatus = 1 }
    fun onADShow() { state = "shown" }
    fun onClicked() { state = "clicked" }
    /** The ad page was opened and left normally. */
    fun openSuccess() { state = "opened" }
    fun openFail(code: String, msg: String?) { failCode = code; state = "failed" }
    fun setStatusLoadFail(code: String, msg: String?) { failCode = code; state = "failed" }
    fun onDataLoaded() { dataLoaded = true }
    fun onADPlayAgainShow() { playAgainShown = true }
    fun onADPlayAgainClick() { state = "clicked" }

    enum class EVENTStatus { SHOW, CLICKED }

    companion object {
        /** Events of a splash that has no ADParam; the last one per platform is kept. */
        @JvmField
        val splashEvents = HashMap<String, EVENTStatus>()

        @JvmStatic
        fun splashTrack(platform: String, event: EVENTStatus, tag: String) {
            splashEvents[platform] = event
        }

        const val ADItemStaus_Loading = 0
        const val ADItemStaus_LoadFail = 1
        const val ADItemStaus_LoadSuccess = 2
        const val ADItemStaus_LoadUnknow = 3
        const val ADItemStaus_Opening = 4
        const val ADItemStaus_Opened = 5
        const val ADItemStaus_Closing = 6
        const val ADItemStaus_Closed = 7
    }
}
