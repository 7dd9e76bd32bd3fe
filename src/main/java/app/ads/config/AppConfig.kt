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

    companion object {
        // the margin of a scene's ad page, in px
        fun padding(): Int = (16 * android.content.res.Resources.getSystem().displayMetrics.density).toInt()
    }
}
