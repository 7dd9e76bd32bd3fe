// Stand-in for the vimedia SDK's load result (called by the code as app.sdk.ad.callback.LoadMoreListener).
package app.sdk.ad.callback

class LoadMoreListener(val platform: String, val count: Int) {
    fun describe(): String = "platform=$platform count=$count"
}
