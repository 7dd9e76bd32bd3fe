package scenes.tabs.news

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Build
import androidx.fragment.app.Fragment
import app.base.di.AppComponentHolder
import app.common.text.LookupStrings
import app.config.model.ConfigStore
import app.feature.data.remote.config.model.SceneConfig
import app.scene.wifi.listener.NoopListener
import app.route.FragmentHandler
import app.route.RouteFactory
import app.navigation.launch.AbstractPageLauncher
import support.strings.StringDecoder
import com.tz.scenes.impl.common.ScenesEnum

class NewsSceneTab : AbstractPageLauncher() {
    override fun getCandidates(): List<SceneConfig.Scene> {
        return ConfigStore.loadConfig()?.stringList?.newsCandidates ?: emptyList()
    }

    override fun getType(): String {
        return ScenesEnum.NEWS.getType()
    }

    override fun createHolder(scene: SceneConfig.Scene): FragmentHandler {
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
        return RouteFactory.create(RouteFactory.RouteConfig(scene, getType()))
    }

    override fun createFragment(holder: FragmentHandler, scene: SceneConfig.Scene): Fragment {
        return holder.createFragment(scene, NoopListener())
    }

    // True when there is an active network over cellular, Wi-Fi or Ethernet; false on any failure.
    private fun isNetworkConnected(context: Context): Boolean {
        try {
            val manager = context.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
                val networkCapabilities = manager.getNetworkCapabilities(manager.activeNetwork)
                return networkCapabilities != null && (networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_CELLULAR)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_WIFI)
                        || networkCapabilities.hasTransport(NetworkCapabilities.TRANSPORT_ETHERNET))
            }
            val activeNetworkInfo = manager.activeNetworkInfo
            return activeNetworkInfo != null && activeNetworkInfo.isConnected
        } catch (e: Exception) {
            e.printStackTrace()
        }
        return false
    }
}
