// Stand-in for the vimedia SDK's ADParam: one loaded ad of a position, with the state the callers set.
package com.vimedia.ad.common

import android.util.ArrayMap

class ADParam(val id: Int, val positionName: String) {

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
    fun setPositionName(name: String) { placement = name }
    fun setStatusLoadSuccess() { status = "loaded" }
    fun setStatusOpened() { status = "opened" }
    fun setStatusClosed() { status = "closed" }
    fun onSelfShow() { lockStatus = 1 }
    fun onADShow() { status = "shown" }
    fun onClicked() { status = "clicked" }
}
