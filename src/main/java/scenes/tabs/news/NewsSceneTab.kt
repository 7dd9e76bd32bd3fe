/*
 * Launches the news scene: candidates come from the loaded config, routes carry the NEWS scene
 * type, and for a given item a display style is written before a route holder is built. That
 * holder then creates the fragment with a no-op listener. The style depends on the item's scene
 * name and on whether the platform connectivity service reports a usable network. The style is
 * written onto the caller's own item, so callers see the change.
 */
package scenes.tabs.news

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.fragment.app.Fragment
import app.base.di.AppComponentHolder
import app.common.text.LookupStrings
import app.config.model.ConfigStore
import app.core.data.remote.config.bean.SceneConfig.SceneConfigItem
import app.route.RouteConfig
import app.scene.wifi.listener.NoopListener
import app.route.FragmentHandler
import app.route.RouteFactory
import app.navigation.launch.AbstractPageLauncher
import support.strings.StringDecoder
import com.tz.scenes.impl.common.ScenesEnum

class NewsSceneTab : AbstractPageLauncher() {
    override fun getCandidates(): List<SceneConfigItem> {
        // A null config or string list yields an empty candidate list rather than null.
        return ConfigStore.loadConfig()?.stringList?.newsCandidates ?: emptyList()
    }

    override val type: String get() {
        return ScenesEnum.NEWS.getType()
    }

    override fun createHolder(scene: SceneConfigItem): FragmentHandler? {
        // A name equal to the first decoded string, or no network, gives the fallback value.
        // Otherwise, a name matching the second string gets one value and every other name gets
        // another.
        scene.displayStyle = if (scene.sceneName != StringDecoder.decodeString(byteArrayOf(), 32)
            && isNetworkConnected(AppComponentHolder.baseAppComponent.context)
        ) {
            if (scene.sceneName == LookupStrings.decodeBytes(byteArrayOf(), 85)) StringDecoder.decodeString(
                byteArrayOf(),
                98
            ) else StringDecoder.decodeString(byteArrayOf(), 64)
        } else LookupStrings.decodeBytes(
            byteArrayOf(),
            169
        )
        return RouteFactory.create(RouteConfig(scene, type))
    }

    override fun createFragment(holder: FragmentHandler, scene: SceneConfigItem): Fragment? {
        return holder.createFragment(scene, NoopListener())
    }

    // True when there is an active network over cellular, Wi-Fi or Ethernet; false on any failure.
    private fun isNetworkConnected(context: Context): Boolean {
        try {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // From API 29 the active network's capabilities decide, and only cellular, Wi-Fi and
            // Ethernet transports count, so any other transport returns false.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                return networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            }
            val activeNetworkInfo = manager.activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnected
        } catch (e: Exception) {
            // A failed cast or a SecurityException is printed here and then falls through to
            // false.
            e.printStackTrace()
        }
        return false
    }
}
