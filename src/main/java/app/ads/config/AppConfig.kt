package app.ads.config

import oOOOOo0.o00oo.OOOO.oo0oOo0.ooO0Oooo

class AppConfig {
    @ooO0Oooo("openDelay")
    var openDelay: Int = 0
        private set

    @ooO0Oooo("lotteUrl")
    val lotteUrl: String = ""

    @ooO0Oooo("deepLinkUrl")
    val deepLinkUrl: String = ""
}
