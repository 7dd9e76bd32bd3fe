package app.route

import app.core.data.remote.config.bean.SceneConfig.SceneConfigItem
import com.tz.gg.appproxy.config.bean.FlowPath

data class RouteConfig(
    val request: SceneConfigItem,
    val name: String, val group: String = "",
    val enabled: Boolean = false
) {
    // the scene launchers' form: the item, the scene type and whether the ads loader closes the page
    constructor(configItem: SceneConfigItem, scene: String, listener: Any?, useAdsLoader: Boolean = false) :
        this(configItem, scene, "", useAdsLoader)

    val isEnabled: Boolean get() = enabled

    // the scene's name, the source tag of the pages it makes
    val config: String get() = name

    fun toFlowPath(): FlowPath {
        return FlowPath(
            name,
            request.type,
            request.paths ?: listOf(),
            group
        )
    }
}
