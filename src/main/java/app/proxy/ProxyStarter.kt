package app.proxy

import android.app.Application
import app.sdk.callback.impl.StartCallback
import com.tencent.mmkv.MMKV

/**
 * Starts the app's services for a channel: before consent only the basics ([preStart]), after it all
 * of them ([start]). The channel is kept under [channelKey] so that the next start can tell a new one.
 */
object ProxyStarter {

    @Volatile
    var started = false
        private set

    @JvmStatic
    fun channelKey(): String = "proxy_channel"

    @JvmStatic
    fun preStart(application: Application, callback: StartCallback, channel: String) {
        saveChannel(channel)
        callback.onPreStart(application, channel)
    }

    @JvmStatic
    fun start(application: Application, callback: StartCallback, channel: String) {
        saveChannel(channel)
        started = true
        callback.onStart(application, channel)
    }

    private fun saveChannel(channel: String) {
        MMKV.defaultMMKV()?.encode(channelKey(), channel)
    }
}
