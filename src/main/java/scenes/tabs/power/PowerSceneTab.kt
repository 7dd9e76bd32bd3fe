package scenes.tabs.power

import androidx.fragment.app.Fragment
import app.common.text.LookupStrings
import app.lifecycle5.BatteryMonitor
import app.config.model.ConfigStore
import app.feature.data.remote.config.model.SceneConfig
import app.scene.wifi.listener.NoopListener
import app.route.FragmentHandler
import app.route.RouteFactory
import app.navigation.launch.AbstractPageLauncher
import support.strings.StringDecoder
import com.tz.scenes.impl.common.ScenesEnum

class PowerSceneTab : AbstractPageLauncher() {
    override fun getCandidates(): List<SceneConfig.Scene> {
        return ConfigStore.loadConfig()?.stringList?.powerCandidates ?: emptyList()
    }

    override fun getType(): String {
        return ScenesEnum.POWER.getType()
    }

    override fun createHolder(scene: SceneConfig.Scene): FragmentHandler {
        return RouteFactory.create(
            RouteFactory.RouteConfig(
                scene, getType(),
                if (BatteryMonitor.info.state == 1) StringDecoder.decodeString(byteArrayOf(), 229) else LookupStrings.decodeBytes(
                    byteArrayOf(),
                    166
                ),
                ConfigStore.loadConfig()?.stringList?.tabId == StringDecoder.decodeString(byteArrayOf(), 29)
            )
        )
    }

    override fun createFragment(holder: FragmentHandler, scene: SceneConfig.Scene): Fragment {
        return holder.createFragment(scene, NoopListener())
    }
}
