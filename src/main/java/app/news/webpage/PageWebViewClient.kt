/*
 * Routes a WebView's page lifecycle into WebViewModel emitters: page start sets loading and
 * pageStarted true, page finish clears loading and posts the page title, and a main-frame load
 * error posts pageStarted false. A URL that starts with either of two decoded prefixes stays in
 * the WebView and is stored as currentUrl, while any other URL is sent to an external activity
 * through an intent.
 */
package app.news.webpage

import android.content.Intent
import android.graphics.Bitmap
import android.net.Uri
import android.os.Build
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebView
import android.webkit.WebViewClient
import app.file.util.AppHolder
import app.core.common.module.fragment.FragmentTag
import app.common.text.LookupStrings
import support.strings.StringDecoder

class PageWebViewClient(val viewModel: WebViewModel): WebViewClient() {

    override fun onPageFinished(view: WebView?, url: String?) {
        super.onPageFinished(view, url)
        FragmentTag.log(StringDecoder.decode(byteArrayOf(), 72), LookupStrings.decode(byteArrayOf(), 186))
        viewModel.loading.post(false)
        // The title is posted only when the view is non-null, so a null view leaves the previous
        // title in place.
        view?.let { viewModel.title.post(it.title) }
    }

    override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
        super.onPageStarted(view, url, favicon)
        FragmentTag.log(StringDecoder.decode(byteArrayOf(), 158), LookupStrings.decode(byteArrayOf(), 181))
        viewModel.loading.post(true)
        viewModel.pageStarted.post(true)
    }

    override fun onReceivedError(
        view: WebView?,
        request: WebResourceRequest?,
        error: WebResourceError?
    ) {
        super.onReceivedError(view, request, error)
        // The error code and description accessors need API 23, so on older devices the error is
        // not logged.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M)
            FragmentTag.log(
                StringDecoder.decode(byteArrayOf(), 251),
                StringDecoder.decode(byteArrayOf(), 10) + error?.errorCode + ' ' + error?.description
            )
        // Only main-frame failures reset pageStarted, so a failing image or script request leaves
        // the page state alone.
        if (request?.isForMainFrame == true)
            viewModel.pageStarted.post(false)
    }

    override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
        FragmentTag.log(StringDecoder.decode(byteArrayOf(), 241), StringDecoder.decode(byteArrayOf(), 180) + url)
        // With a null view or URL, the base class decides whether to override the load.
        if (view == null || url == null) return super.shouldOverrideUrlLoading(view, url)
        return if (url.startsWith(LookupStrings.decode(byteArrayOf(), 165)) || url.startsWith(StringDecoder.decode(byteArrayOf(), 12))) {
            viewModel.currentUrl = url

            // currentUrl is stored before the base class is asked, and the base class lets the
            // WebView load the page itself.
            super.shouldOverrideUrlLoading(view, url)
        } else {
            // Other schemes are handed to an external app
            try {
                val intent = Intent(LookupStrings.decode(byteArrayOf(), 155), Uri.parse(url))
                // NEW_TASK is needed because the intent is started from the application context,
                // not from an activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                AppHolder.instance.context.startActivity(intent)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            // Returning true stops the WebView from loading the URL, even when no app could handle
            // it and the exception was only printed.
            true
        }
    }
}
