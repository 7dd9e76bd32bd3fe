/*
 * Supplies the UM scene's candidate items from the loaded config, and wraps each item in a route
 * handler that creates its fragment with a new NoopListener. Unlike the BAT and HOME launchers, it
 * passes no useAdsLoader argument, so RouteConfig keeps its own default for that field.
 */
package app.scenes.tabs.um

import androidx.fragment.app.Fragment
import app.config.model.ConfigStore
import app.core.data.remote.config.bean.SceneConfig.SceneConfigItem
import app.route.FragmentHandler
import app.route.RouteFactory
import app.route.RouteConfig
import app.navigation.launch.AbstractPageLauncher
import app.scene.wifi.listener.NoopListener
import com.tz.scenes.impl.common.ScenesEnum

/**
 * Launcher for the UM scene; its candidates come from the loaded config.
 */
internal class UmSceneTabs : AbstractPageLauncher() {

    override val type: String
        get() = ScenesEnum.UM.type

    override fun getCandidates(): List<SceneConfigItem> {
        // A null config, string list or umScenes list becomes an empty list, so nothing is
        // offered.
        return ConfigStore.instance.loadConfig()?.stringList?.umScenes.orEmpty()
    }

    /**
     * A null handler from RouteFactory is returned as is.
     */
    override fun createHolder(item: SceneConfigItem): FragmentHandler? {
        return RouteFactory.create(
            RouteConfig(
                configItem = item,
                scene = type,
                listener = null
            )
        )
    }

    override fun createFragment(handler: FragmentHandler, item: SceneConfigItem): Fragment? {
        return handler.createFragment(item, NoopListener())
    }
}
