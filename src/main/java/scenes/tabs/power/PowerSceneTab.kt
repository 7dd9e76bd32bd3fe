/*
 * Launches the power scene from the config's power candidates under the POWER scene type. Each
 * route gets a value chosen from the battery monitor's state and a flag that is set when the
 * configured tab id matches a decoded string. Fragments come from the holder with a no-op
 * listener.
 */
package scenes.tabs.power

import androidx.fragment.app.Fragment
import app.common.text.LookupStrings
import app.lifecycle5.BatteryMonitor
import app.config.model.ConfigStore
import app.core.data.remote.config.bean.SceneConfig.SceneConfigItem
import app.route.RouteConfig
import app.scene.wifi.listener.NoopListener
import app.route.FragmentHandler
import app.route.RouteFactory
import app.navigation.launch.AbstractPageLauncher
import support.strings.StringDecoder
import com.tz.scenes.impl.common.ScenesEnum

class PowerSceneTab : AbstractPageLauncher() {
    override fun getCandidates(): List<SceneConfigItem> {
        // A missing config or string list gives no candidates.
        return ConfigStore.loadConfig()?.stringList?.powerCandidates ?: emptyList()
    }

    override val type: String get() {
        return ScenesEnum.POWER.getType()
    }

    override fun createHolder(scene: SceneConfigItem): FragmentHandler? {
        return RouteFactory.create(
            RouteConfig(
                scene, type,
                if (BatteryMonitor.info.state == 1) StringDecoder.decodeString(byteArrayOf(), 229) else LookupStrings.decodeBytes(
                    byteArrayOf(),
                    166
                ),
                ConfigStore.loadConfig()?.stringList?.tabId == StringDecoder.decodeString(byteArrayOf(), 29)
            )
        )
    }

    override fun createFragment(holder: FragmentHandler, scene: SceneConfigItem): Fragment? {
        return holder.createFragment(scene, NoopListener())
    }
}
