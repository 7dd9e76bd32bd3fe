package app.core.data.remote.config.bean

/** The remote config's scene section: each item names a scene, its type (which handler builds it) and its ad path. */
class SceneConfig {

    var scenes: List<SceneConfigItem>? = null

    class SceneConfigItem {
        // the scene type that picks the handler in RouteFactory
        var type: String = ""
        var sceneName: String = ""
        // the ad steps of the scene's flow ("path:adName")
        var paths: List<String>? = null
        var isDismissible: Boolean = false
        var isEnabled: Boolean = false
        var displayStyle: String = ""
        private var key: String = ""
        private var value: String = ""
        private var detail: String = ""
        private var labels: List<String>? = null

        fun key(): String = key

        fun setKey(key: String) {
            this.key = key
        }

        // the ad scene the item shows
        fun sceneKey(): String = key

        fun value(): String = value

        fun detail(): String = detail

        fun labels(): List<String>? = labels

        fun isActive(): Boolean = isEnabled
    }
}
