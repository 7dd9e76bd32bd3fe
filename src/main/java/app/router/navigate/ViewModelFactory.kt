/*
 * Configures a WebView and exposes its state as LiveData events: load progress, page result and
 * current url. setupWebView picks one of two WebView clients based on networkAccessEnabled. It
 * also installs a chrome client that publishes progress, runs a script once progress reaches 100,
 * and opens a system chooser for file inputs. setUrl stores the address that loadCurrentUrl later
 * loads. fileCallback holds the pending chooser callback for whatever code handles the activity
 * result carrying fileChooserRequestCode.
 */
package app.router.navigate

import android.content.Intent
import android.net.Uri
import android.os.Build
import android.webkit.ValueCallback
import android.webkit.WebChromeClient
import android.webkit.WebSettings
import android.webkit.WebView
import android.widget.Toast
import app.common.android.ext.context.activity.findActivity
import app.base.di.AppComponentHolder
import app.core.base.common.shared.event.Event
import app.util.text.codec.bytes.ByteStringDecoder
import app.codec.builder.helper.ByteDecoderHelper as LogUtil
import app.navigation.UriRouter
import java.util.Locale
import androidx.lifecycle.ViewModel
import androidx.lifecycle.MutableLiveData
import o000OO0O.oOOoOOOo.oOo00OoO_2
import io.reactivex.rxjava3.functions.Consumer

class ViewModelFactory : ViewModel() {
    /**
     * Set by onShowFileChooser and not answered here; the activity-result handler must deliver the
     * chosen files through it.
     */
    var fileCallback: ValueCallback<Array<Uri>>? = null
    /**
     * Request code passed to startActivityForResult (0x9001 is 36865), so the result handler can
     * match it.
     */
    val fileChooserRequestCode = 0x9001
    val pageLoaded = MutableLiveData<Event<Boolean>>(Event.ValueEvent(true))
    val progress = MutableLiveData<Event<Int>>(Event.ResultEvent(ByteStringDecoder.decode(byteArrayOf(), 109), null))
    /**
     * SchemeFilterClient compares lowercased schemes against this list: a listed scheme is left to
     * the WebView, and any other scheme is overridden.
     */
    val allowedSchemes = listOf<String>()
    /**
     * The event's data is the address that loadCurrentUrl passes to loadUrl.
     */
    val url = MutableLiveData<Event<String>>(Event.ResultEvent(oOo00OoO_2.oOOooOo0(byteArrayOf(), 191), null))

    fun setupWebView(webView: WebView, pageUrl: String?, listener: PageListener?, networkAccessEnabled: Boolean){
        webView.settings.apply {
            blockNetworkImage = false
            javaScriptEnabled = true
            domStorageEnabled = true
            cacheMode = WebSettings.LOAD_NO_CACHE
            mixedContentMode = WebSettings.MIXED_CONTENT_NEVER_ALLOW
        }

        // When networkAccessEnabled is true, URLs are routed through UriRouter. Otherwise URLs are
        // filtered by scheme, and page results are posted to pageLoaded.
        webView.webViewClient = if (networkAccessEnabled) NavigationClient(listener)
            else SchemeFilterClient(listener)

        webView.setDownloadListener(DownloadStarter())

        webView.webChromeClient = object : WebChromeClient() {
            override fun onProgressChanged(view: WebView, newProgress: Int) {
                if (newProgress == 100) {
                    // Only 100 is posted as a ValueEvent; smaller values go out as ErrorEvent, so
                    // a progress of 40 gives ErrorEvent(40).
                    progress.setValue(Event.ValueEvent(100))
                    // Once the page is fully loaded, run the page script on it
                    var url: String? = pageUrl
                    if(!url.isNullOrEmpty()){
                        // A pageUrl lacking this prefix is rewritten through LogUtil.decodeInto
                        // before it is run as script.
                        if(!url.startsWith(ByteStringDecoder.decode(byteArrayOf(), 172))){
                            url = LogUtil.decodeInto(byteArrayOf(), 42, StringBuilder(), url)
                        }
                        // Runs on every progress-100 callback, so each completed load runs the
                        // script again.
                        webView.evaluateJavascript(url, JsResultCallback<String>(this@ViewModelFactory))
                    }
                }
                else{
                    progress.setValue(Event.ErrorEvent(newProgress))
                }
                super.onProgressChanged(view, newProgress)
            }

            override fun onShowFileChooser(webView: WebView?, filePathCallback: ValueCallback<Array<Uri>>?, fileChooserParams: FileChooserParams?): Boolean {
                fileCallback = filePathCallback
                // The double-bang operators throw if webView is null or no activity is found from
                // its context.
                webView!!.context.findActivity()!!.apply {
                    val intent = Intent(oOo00OoO_2.oOOooOo0(byteArrayOf(), 233)).apply {
                            addCategory(oOo00OoO_2.oOOooOo0(byteArrayOf(), 91))
                            type = oOo00OoO_2.oOOooOo0(byteArrayOf(), 134)
                        }
                    // If no activity can start the chooser, a short toast is shown instead.
                    try { startActivityForResult(Intent.createChooser(intent, ByteStringDecoder.decode(byteArrayOf(), 198)), fileChooserRequestCode) }
                    catch (e: Exception) { Toast.makeText(AppComponentHolder.baseAppComponent.appContext(), oOo00OoO_2.oOOooOo0(byteArrayOf(), 224), Toast.LENGTH_SHORT).show() }
                }
                // Returning true tells the WebView that the app will answer through fileCallback.
                return true
            }
        }
    }

    fun loadCurrentUrl(view: WebView) {
        // On API 26 and above, the client's error flag is cleared before loading, so the previous
        // failure does not carry over.
        if(Build.VERSION.SDK_INT >= Build.VERSION_CODES.O){
            (view.webViewClient as? BaseWebViewClient)?.hasError = 0
        }
        // Nothing loads when there is no event or its data is null.
        url.value?.data?.let { view.loadUrl(it) }
    }

    fun setUrl(webUrl: String) {
        url.setValue(Event.ValueEvent(webUrl))
    }

    inner class NavigationClient(listener: PageListener?) : BaseWebViewClient(listener) {
        val consumer = UriSchemeConsumer()
        /**
         * The router feeds URIs into the consumer, whose flag is read right after route returns.
         */
        val urlFilter = UriRouter(consumer as Consumer<Uri>)

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            if (view != null && url != null) {
                // Reset before each route so the previous URL's result cannot decide this one.
                consumer.isWebScheme = false
                // The WebView loads the URL only when route returns nonzero and the consumer
                // flagged one of the two accepted schemes. For example, a route result of 0 falls
                // through to return true and blocks the load.
                if (urlFilter.route(url) != 0 && consumer.isWebScheme) return super.shouldOverrideUrlLoading(view, url)
            }
            return true
        }

        inner class UriSchemeConsumer : Consumer<Any?> {
            var isWebScheme = false
            override fun accept(uri: Any?) {
                // The comparison ignores case, and a null uri leaves the flag false.
                isWebScheme = uri != null && ((uri as Uri).scheme.equals(oOo00OoO_2.oOOooOo0(byteArrayOf(), 169), true) || uri.scheme.equals(oOo00OoO_2.oOOooOo0(byteArrayOf(), 29), true))
            }
        }
    }

    inner class SchemeFilterClient(listener: PageListener?) : BaseWebViewClient(listener) {
        /**
         * A successful finish posts ValueEvent(true); a failed one posts a ResultEvent with a
         * message string and true.
         */
        override fun onPageResult(view: WebView?, url: String?, hasError: Boolean) {
            if (!hasError) {
                pageLoaded.setValue(Event.ValueEvent(true))
            } else {
                pageLoaded.setValue(Event.ResultEvent(oOo00OoO_2.oOOooOo0(byteArrayOf(), 185), true))
            }
        }

        override fun shouldOverrideUrlLoading(view: WebView?, url: String?): Boolean {
            return if (view == null || url == null) { true }
            else {
                val scheme = Uri.parse(url).scheme
                if (scheme != null) {
                    val schemeLower = scheme.lowercase(Locale.getDefault())
                    // True overrides the load for schemes not in allowedSchemes. A URL without a
                    // scheme returns false, so the WebView loads it.
                    !allowedSchemes.contains(schemeLower)
                }
                else false
            }
        }
    }
}
