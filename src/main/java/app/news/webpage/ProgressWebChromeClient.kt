/*
 * Forwards each loading progress value that the chrome client reports to the view model's progress
 * emitter.
 */
package app.news.webpage

import android.webkit.WebChromeClient
import android.webkit.WebView

class ProgressWebChromeClient(val viewModel: WebViewModel): WebChromeClient() {

    override fun onProgressChanged(view: WebView?, newProgress: Int) {
        super.onProgressChanged(view, newProgress)
        viewModel.progress.post(newProgress)
    }
}
