/*
 * Holds the page state that the two WebView clients post to: title, loading flag, progress,
 * pageStarted and the last in-app URL, while loadUrl only delegates to the given WebView.
 */
package app.news.webpage

import android.webkit.WebView
import app.common.text.LookupStrings
import app.ui.base2.ApiViewModel
import support.live.Emitter

class WebViewModel: ApiViewModel() {

    val title = Emitter<String?>()
    val loading = Emitter<Boolean>()
    val progress = Emitter<Int>()
    val pageStarted = Emitter<Boolean?>()
    var currentUrl: String? = null

    fun loadUrl(webView: WebView, url: String) {
        webView.loadUrl(url)
    }

    companion object {
        const val defaultIndex = 0

        init {
            LookupStrings.decode(byteArrayOf(), 148)
        }
    }
}
