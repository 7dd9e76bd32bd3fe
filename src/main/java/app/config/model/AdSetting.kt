package app.config.model

/** The ad provider's settings in the app config: the start scene and mode, the account and the font level. */
class AdSetting(
    var scene: String = "",
    var mode: Int = 0,
    var appId: String? = null,
    var appKey: String? = null,
    var placementId: String? = null,
    var level: Int = 0
)
