package scenes.tabs.ta

import androidx.fragment.app.Fragment
import app.common.text.LookupStrings
import app.config.model.ConfigStore
import app.feature.data.remote.config.model.SceneConfig
import app.scene.wifi.listener.NoopListener
import app.route.FragmentHandler
import app.route.RouteFactory
import app.navigation.launch.AbstractPageLauncher
import com.tz.scenes.impl.common.ScenesEnum

class TaSceneTab : AbstractPageLauncher() {
    override fun getCandidates(): List<SceneConfig.Scene> {
        return ConfigStore.loadConfig()?.stringList?.taCandidates ?: emptyList()
    }

    override fun getType(): String {
        return ScenesEnum.TA.getType()
    }

    override fun createHolder(scene: SceneConfig.Scene): FragmentHandler {
        return RouteFactory.create(
            RouteFactory.RouteConfig(
                scene, getType(),
                enabled = ConfigStore.loadConfig()?.stringList?.taName == LookupStrings.decodeBytes(
                    byteArrayOf(),
                    234
                )
            )
        )
    }

    override fun createFragment(holder: FragmentHandler, scene: SceneConfig.Scene): Fragment {
        return holder.createFragment(scene, NoopListener())
    }
}
