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
    /** The last state reported: "loaded", "opened", "shown", "clicked", "closed". */
    var status: String = "loaded"
        private set
    var placement: String? = null
        private set

    val isDiscarded: Boolean get() = status == "closed"

    fun setLockStatus(lock: Int) { lockStatus = lock }
    fun setExtraInfo(key: String, value: String) { (extraMap ?: ArrayMap<String, String>().also { extraMap = it })[key] = value }
    fun setPositionName(name: String) { placement = name }
    fun setStatusLoadSuccess() { status = "loaded" }
    fun setStatusOpened() { status = "opened" }
    fun setStatusClosed() { status = "closed" }
    fun onSelfShow() { lockStatus = 1 }
    fun onADShow() { status = "shown" }
    fun onClicked() { status = "clicked" }
    /** The ad page was opened and left normally. */
    fun openSuccess() { status = "opened" }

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
