/*
 * Waits for a delay picked from network state and a stored MMKV value, logs the delay, then starts
 * the session with a decoded key and true.
 */
package app.session

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import app.base.di.AppComponentHolder
import app.base.log.LogFactory as ErrorLogger
import app.store.MmkvStore
import app.common.text.LookupStrings
import support.strings.StringDecoder
import kotlinx.coroutines.delay

suspend fun AccountSession.sdkInitCoroutine() {
    // 无网络时不等待；有网络时按本地记录的值决定等待时长
    var time = 0L
    val context = AppComponentHolder.baseAppComponent.context()
    var connec = false
    try {
        var connectivityManager =
            context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // On API 29 and above, only cellular, Wi-Fi or Ethernet transports on the active network
        // count as connected, while older versions use NetworkInfo.isConnected.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            val network = connectivityManager.activeNetwork
            val nwc = connectivityManager.getNetworkCapabilities(network)
            connec = nwc != null && (nwc.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR) ||
                    nwc.hasTransport(NetworkCapabilities.TRANSPORT_WIFI) ||
                    nwc.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
        } else {
            val networkInfo = connectivityManager.activeNetworkInfo
            connec = networkInfo != null && networkInfo.isConnected
        }
    } catch (e: Exception) {
        e.printStackTrace()
        // Any failure here, such as a missing service, counts as offline, so the delay stays 0.
        connec = false
    }
    if (connec) {
        // A stored 500 gives 10000 ms, a stored 1000 or more gives 3000 ms, and a missing key
        // decodes as 0, which gives 10000 ms.
        time = if (MmkvStore.getInstance().kv.decodeLong(LookupStrings.decode(byteArrayOf(), 180), 0L) < 1000L)
            10000L
        else
            3000L
    }
    ErrorLogger.logError(LookupStrings.decode(byteArrayOf(), 79), LookupStrings.decode(byteArrayOf(), 191) + time)
    // delay suspends without blocking, and if the coroutine is cancelled during it, startSession
    // is not reached.
    delay(time)
    startSession(StringDecoder.decode(byteArrayOf(), 23), true)
}
