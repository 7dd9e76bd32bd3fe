/*
 * Supplies the HOME scene's candidate items from the loaded config, and for each item builds a
 * route handler that creates the item's fragment with a new NoopListener. getCandidates and
 * createHolder each load the config anew. useAdsLoader is true only when homeSceneKey equals a
 * decoded constant, so a missing config or string list gives an empty candidate list and a false
 * flag.
 */
package app.scenes.tabs.home

import androidx.fragment.app.Fragment
import app.config.model.ConfigStore
import app.core.data.remote.config.bean.SceneConfig.SceneConfigItem
import app.route.FragmentHandler
import app.route.RouteFactory
import app.route.RouteConfig
import app.navigation.launch.AbstractPageLauncher
import app.scene.wifi.listener.NoopListener
import app.util.text.codec.bytes.ByteStringDecoder
import com.tz.scenes.impl.common.ScenesEnum

/**
 * Launcher for the HOME scene.
 */
internal class HomeSceneTabs : AbstractPageLauncher() {

    override fun getCandidates(): List<SceneConfigItem> {
        // orEmpty maps a null config, string list or scene list to an empty list.
        return ConfigStore.instance.loadConfig()?.stringList?.homeScenes.orEmpty()
    }

    override val type: String
        get() = ScenesEnum.HOME.type

    /**
     * Whatever RouteFactory returns, null included, goes straight back to the caller.
     */
    override fun createHolder(item: SceneConfigItem): FragmentHandler? {
        return RouteFactory.create(
            RouteConfig(
                configItem = item,
                scene = type,
                listener = null,
                // Set when the configured key matches the expected value.
                useAdsLoader = ConfigStore.instance.loadConfig()?.stringList?.homeSceneKey == ByteStringDecoder.decode(
                    byteArrayOf(),
                    128
                )
            )
        )
    }

    override fun createFragment(handler: FragmentHandler, item: SceneConfigItem): Fragment? {
        return handler.createFragment(item, NoopListener())
    }
}
