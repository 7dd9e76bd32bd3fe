package app.adsdk.config.options

/** Whether a banner slot asks for an ad at all. */
class AdOptions(val enabled: Boolean)
