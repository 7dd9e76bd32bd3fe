/*
 * Launches the TA scene: candidates come from the config's TA list, and each route is enabled only
 * when the configured TA name equals a decoded string. The holder then creates the fragment with a
 * no-op listener.
 */
package scenes.tabs.ta

import androidx.fragment.app.Fragment
import app.common.text.LookupStrings
import app.config.model.ConfigStore
import app.core.data.remote.config.bean.SceneConfig.SceneConfigItem
import app.route.RouteConfig
import app.scene.wifi.listener.NoopListener
import app.route.FragmentHandler
import app.route.RouteFactory
import app.navigation.launch.AbstractPageLauncher
import com.tz.scenes.impl.common.ScenesEnum

class TaSceneTab : AbstractPageLauncher() {
    override fun getCandidates(): List<SceneConfigItem> {
        return ConfigStore.loadConfig()?.stringList?.taCandidates ?: emptyList()
    }

    override val type: String get() {
        return ScenesEnum.TA.getType()
    }

    override fun createHolder(scene: SceneConfigItem): FragmentHandler? {
        return RouteFactory.create(
            RouteConfig(
                scene, type,
                enabled = ConfigStore.loadConfig()?.stringList?.taName == LookupStrings.decodeBytes(
                    byteArrayOf(),
                    234
                )
            )
        )
    }

    override fun createFragment(holder: FragmentHandler, scene: SceneConfigItem): Fragment? {
        return holder.createFragment(scene, NoopListener())
    }
}
