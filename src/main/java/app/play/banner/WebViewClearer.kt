package app.play.banner

import android.view.View
import android.webkit.WebView

/**
 * Hides the page's web view when its block has no size.
 */
class WebViewClearer(val webView: WebView) : Runnable {
    override fun run() {
        webView.visibility = View.GONE
    }
}
