package app.host

/** Reads a config-load result code: which state it stands for. */
interface Switches {
    fun isBannerEnabled(cfgCode: Int): Boolean
    fun isSplashEnabled(cfgCode: Int): Boolean
    fun isVideoEnabled(cfgCode: Int): Boolean
    fun isInterstitialEnabled(cfgCode: Int): Boolean
}
