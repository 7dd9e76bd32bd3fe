package app.config.model.bean

/** The config's string-list section ("b"): the limits of the deep-link pool's count checks. */
class ListConfig {
    var limitSeconds: Long? = null
    var dailyLimit: Int? = null
    var key: String? = null
}
