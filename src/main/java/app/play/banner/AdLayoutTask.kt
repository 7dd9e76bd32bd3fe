package app.play.banner

import android.content.Context
import android.view.View
import android.webkit.WebView

/**
 * Gives the page's web view the block size it asked for (in dp) and shows it.
 */
class AdLayoutTask(
    val listener: Any?,
    val context: Context,
    val webView: WebView,
    val height: Int,
    val width: Int,
) : Runnable {
    override fun run() {
        val density = context.resources.displayMetrics.density
        val params = webView.layoutParams ?: return
        params.width = (width * density).toInt()
        params.height = (height * density).toInt()
        webView.layoutParams = params
        webView.visibility = View.VISIBLE
    }
}
