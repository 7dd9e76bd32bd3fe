/*
 * Finds the device's first non-loopback IPv4 address among its active interfaces on the IO
 * dispatcher and wraps it, or the error, in a BlockResult.
 */
package app.weather.provider

import app.weather.result.BlockResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import java.net.Inet4Address
import java.net.NetworkInterface

/** The weather data source; the device's own address is read from its network interfaces. */
class WeatherRepository {

    suspend fun getOwnIp(): BlockResult<String> = withContext(Dispatchers.IO) {
        try {
            // A null interface list becomes empty; with no match, the result carries null data and
            // no error.
            val address = NetworkInterface.getNetworkInterfaces()?.toList().orEmpty()
                .filter { it.isUp && !it.isLoopback }
                .flatMap { it.inetAddresses.toList() }
                .firstOrNull { it is Inet4Address && !it.isLoopbackAddress }
            BlockResult(address?.hostAddress)
        } catch (e: Exception) {
            BlockResult<String>(null, e)
        }
    }
}
