package app.ads.config

import com.google.gson.annotations.SerializedName

class AppConfig {
    @SerializedName("openDelay")
    var openDelay: Int = 0
        private set

    @SerializedName("lotteUrl")
    val lotteUrl: String = ""

    @SerializedName("deepLinkUrl")
    val deepLinkUrl: String = ""

    companion object {
        // the margin of a scene's ad page, in px
        fun padding(): Int = (16 * android.content.res.Resources.getSystem().displayMetrics.density).toInt()
    }
}
