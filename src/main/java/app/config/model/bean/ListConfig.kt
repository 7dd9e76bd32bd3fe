package app.config.model.bean

import app.core.data.remote.config.bean.SceneConfig.SceneConfigItem

/** The config's string-list section ("b"): the limits of the deep-link pool's count checks. */
class ListConfig {
    var limitSeconds: Long? = null
    var dailyLimit: Int? = null
    var key: String? = null

    // the TA scene's trigger: switch, wait after install, time window (start and end) and work interval
    var isEnabled: Boolean? = null
    var delaySeconds: Long? = null
    var trigger: String? = null
    var triggerEnd: String? = null
    var interval: String? = null

    fun intervalSeconds(): String? = interval

    // the scene pop-ups: how often and how many seconds apart one may show
    var showTimes: Int? = null
    var showInterval: Int? = null

    // the animation pop-up (anim scene)
    var animConfig: AnimConfig? = null

    // the scene launchers' candidates, and the keys that turn on their ads loader or auto close
    var homeScenes: List<SceneConfigItem>? = null
    var homeSceneKey: String? = null
    var batScenes: List<SceneConfigItem>? = null
    var batSceneKey: String? = null
    var umScenes: List<SceneConfigItem>? = null
    var newsCandidates: List<SceneConfigItem>? = null
    var powerCandidates: List<SceneConfigItem>? = null
    var taCandidates: List<SceneConfigItem>? = null
    var tabId: String? = null
    var taName: String? = null
}
