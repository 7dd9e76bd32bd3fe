// Stand-in for the vimedia track SDK's Pangle report agent (com.vimedia.track.headline.HeadLineAgent):
// keeps the applog id it is handed.
package com.vimedia.track.headline

class HeadLineAgent {
    @JvmField
    val tag = "HeadLineAgent"

    var receivedId: String? = null
        private set

    fun onIdReceived(id: String?) {
        receivedId = id
    }
}
