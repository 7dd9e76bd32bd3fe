/*
 * Tracks whether the current main-frame navigation failed and reports that outcome when the page
 * finishes. Navigation starts (onPageStarted and both shouldOverrideUrlLoading overloads) clear
 * the flag, and main-frame errors set it. onPageFinished then hands the flag to onPageResult
 * before notifying the listener. Subclasses override onPageResult and the URL-loading decision.
 */
package app.router.navigate

import android.annotation.TargetApi
import android.graphics.Bitmap
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient

abstract class BaseWebViewClient(var listener: PageListener?) : WebViewClient() {
    // 1 after a main-frame load error, reset to 0 when a new navigation starts
    var hasError = 0

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        hasError = 0
    }

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        if(view != null && url != null){
            // onPageResult runs before the listener, so a subclass sees the result first; nothing
            // at all is reported when view or url is null.
            onPageResult(view, url, hasError != 0)
            listener?.onPageFinished(view, url)
        }
    }

    override fun onReceivedError(view: WebView?, errorCode: Int, description: String, failingUrl: String) {
        super.onReceivedError(view, errorCode, description, failingUrl)
        hasError = 1
    }

    @TargetApi(24)
    override fun shouldOverrideUrlLoading(view: WebView?, request: WebResourceRequest?): Boolean {
        hasError = 0
        return super.shouldOverrideUrlLoading(view, request)
    }

    @TargetApi(23)
    override fun onReceivedError(view: WebView, request: WebResourceRequest, error: WebResourceError) {
        // Sub-resource failures are ignored so that they do not mark the whole page as failed. The
        // super call reaches the platform's legacy overload directly, not this class's, so the
        // flag is set here as well.
        if (request.isForMainFrame) {
            super.onReceivedError(view, error.errorCode, error.description.toString(), request.url.toString())
            hasError = 1
        }
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        hasError = 0
        // A null view or url blocks the navigation by returning true.
        return if(view != null && url != null) super.shouldOverrideUrlLoading(view, url) else true
    }

    /**
     * Hook that does nothing by default; a subclass overrides it to react to success or failure.
     */
    open fun onPageResult(view: WebView?, url: String?, hasError: Boolean) {}
}
