package app.ad.callback

import android.net.Uri

/** The content SDK's helper, as the hot-news input page and widget use it. */
object DpSdkInitializer {
    /** The search target for a typed word, none for an empty one. The search site's address is not in the code, so the target is the encoded word. */
    @JvmStatic
    fun withUserId(word: String?): String? = if (word.isNullOrBlank()) null else Uri.encode(word.trim())
}
