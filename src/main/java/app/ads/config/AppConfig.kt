package app.ads.config

import com.google.gson.annotations.SerializedName as ooO0Oooo

class AppConfig {
    @ooO0Oooo("openDelay")
    var openDelay: Int = 0
        private set

    @ooO0Oooo("lotteUrl")
    val lotteUrl: String = ""

    @ooO0Oooo("deepLinkUrl")
    val deepLinkUrl: String = ""
}
