package app.config.model.bean

/** The animation pop-up's settings: seconds before it opens its link, the animation's address and the link. */
class AnimConfig {
    var openDelay: Int? = null
    var lotteUrl: String? = null
    var deepLinkUrl: String? = null
}
