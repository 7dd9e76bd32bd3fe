/*
 * Shows a web page in a WebView with a title view, retry, close and reload controls, and an ad
 * requested into a container view. Launcher.startActivity puts url, title and mode into the intent
 * as extras and stores the caller's callback in a static field. initData reads the extras back,
 * sets up the WebView and asks WebViewModel to load the page. WebViewModel's LiveData drives the
 * UI through observers registered in startObserving, and the WebView's clients report back into
 * the same view model. onDestroy tears the WebView down and then passes true to the stored
 * callback.
 */
package pr.web.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.graphics.Color
import android.ngctsxjt.jbfctseasy.R
import android.os.Build
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.view.WindowManager
import android.webkit.WebSettings
import app.media.model.DialogCallback
import ad.request.loader.impl.FeedAdLoader as AdLoader
import app.ui.host.HostWrapper
import app.core.common.service.log.i
import app.core.common.service.log.w
import app.core.common.module.fragment.ProviderRegistry
import app.image.log.TaggedLogger
import app.ui.binding.base.BindingActivity
import app.main.feature.content.databinding.WebPageBinding as WebViewBinding
import ui.holder.AxdViewHolder
import app.news.webpage.CloseClickListener
import app.news.webpage.DownloadIntentListener
import app.news.webpage.LoadingIndicatorObserver
import app.news.webpage.LoadingVisibilityObserver
import app.news.webpage.NoOpConsumer
import app.news.webpage.PageReloadListener
import app.news.webpage.PageWebViewClient
import app.news.webpage.ProgressObserver
import app.news.webpage.ProgressWebChromeClient
import app.news.webpage.RetryClickListener
import app.news.webpage.TextZoomObserver
import app.news.webpage.TitleObserver
import app.news.webpage.WebViewModel
import app.ui.factory.config.widget.WidgetUpdater
import androidx.lifecycle.ViewModelProvider
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import o000OO0O.oOOoOOOo.oOo00OoO_2

class WebViewActivity : BindingActivity<WebViewModel, WebViewBinding>() {

    /**
     * These fields hold the launch extras once initData has read them. A missing string extra
     * becomes empty, and a missing mode becomes 0.
     */
    @JvmField
    var url = ""
    @JvmField
    var title = ""
    @JvmField
    var mode = 0

    override fun getLayoutId(): Int =
        R.layout.gj0

    override fun createViewModel(): WebViewModel {
        return ViewModelProvider(this).get(WebViewModel::class.java)
    }

    override fun initData(bundle: Bundle?) {
        url = intent?.getStringExtra(support.strings.StringDecoder.decode(byteArrayOf(), 160)) ?: ""
        title = intent?.getStringExtra(support.strings.StringDecoder.decode(byteArrayOf(), 35)) ?: ""
        mode = intent?.getIntExtra(oOo00OoO_2.oOOooOo0(byteArrayOf(), 19), 0) ?: 0
        TaggedLogger.i(
            support.strings.StringDecoder.decode(byteArrayOf(), 147),
            support.strings.StringDecoder.decode(byteArrayOf(), 255) + url +
                oOo00OoO_2.oOOooOo0(byteArrayOf(), 100) + title +
                support.strings.StringDecoder.decode(byteArrayOf(), 124) + mode
        )
        // An empty title, including a missing one, finishes the activity before any WebView setup,
        // widget update or ad request. The return keeps the rest of initData from running on a
        // finishing activity.
        if (title.isEmpty()) {
            TaggedLogger.w(
                oOo00OoO_2.oOOooOo0(byteArrayOf(), 207),
                oOo00OoO_2.oOOooOo0(byteArrayOf(), 27)
            )
            finish()
            return
        }

        binding.titleView.text = url
        // Mode 2 is the only value acted on here. It sets HotWidgetProvider's state to an empty
        // string and triggers WidgetUpdater; every other mode skips this step.
        if (mode == 2) {
            HotWidgetProvider.setState("")
            WidgetUpdater.update()
        }

        val webView = binding.webView
        val settings = webView.settings
        // JavaScript and DOM storage are on, and scripts may open windows without a user gesture.
        // Local file access stays off.
        settings.javaScriptEnabled = true
        settings.useWideViewPort = true
        settings.loadWithOverviewMode = true
        settings.cacheMode = WebSettings.LOAD_DEFAULT
        settings.allowFileAccess = false
        settings.javaScriptCanOpenWindowsAutomatically = true
        settings.loadsImagesAutomatically = true
        settings.defaultTextEncodingName =
            support.strings.StringDecoder.decode(byteArrayOf(), 127)
        settings.domStorageEnabled = true
        webView.settings.blockNetworkImage = false
        // Compatibility mode lets a secure page load some insecure subresources, following the
        // platform's own rules for which kinds are allowed.
        settings.mixedContentMode = WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE

        // Both clients receive the view model, so page events and progress flow into its LiveData.
        // They are set before loadUrl so that the first load is reported as well.
        webView.webViewClient = PageWebViewClient(viewModel)
        webView.webChromeClient = ProgressWebChromeClient(viewModel)
        webView.setDownloadListener(DownloadIntentListener.INSTANCE)

        viewModel.loadUrl(binding.webView, title)

        val container = binding.container
        // Requests an ad into the layout's container, wrapped by HostWrapper, with this activity
        // and a new AxdViewHolder. NoOpConsumer receives the result.
        AdLoader.getInstance().requestAdWithParams(
            support.strings.StringDecoder.decode(byteArrayOf(), 9),
            HostWrapper.wrap(container),
            this,
            AxdViewHolder(),
            360, 0,
            NoOpConsumer.INSTANCE
        )
    }

    override fun bindEvents() {
        with(window) {
            statusBarColor = Color.TRANSPARENT
            decorView.systemUiVisibility =
                View.SYSTEM_UI_FLAG_LAYOUT_STABLE or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.P) {      // Android 9
                val lp = attributes
                lp.layoutInDisplayCutoutMode = WindowManager.LayoutParams.LAYOUT_IN_DISPLAY_CUTOUT_MODE_SHORT_EDGES
                attributes = lp
            }
            // This assignment replaces the flags set above instead of adding to them. On Android
            // 6.0 and later the decor view therefore ends with LIGHT_STATUS_BAR and
            // LAYOUT_FULLSCREEN only, while older versions keep LAYOUT_STABLE together with
            // LAYOUT_FULLSCREEN.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {      // Android 6.0
                val currentWindow = this@WebViewActivity.window
                if (currentWindow != null) {
                    currentWindow.decorView.systemUiVisibility =
                        View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR or View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN
                }
            }
        }
        with(binding) {
            // The reload view starts hidden, and each of the three listeners receives this
            // activity.
            errorLayout.reloadView.visibility = View.GONE
            retryButton.setOnClickListener(RetryClickListener(this@WebViewActivity))
            closeButton.setOnClickListener(CloseClickListener(this@WebViewActivity))
            errorLayout.reloadView.setOnClickListener(PageReloadListener(this@WebViewActivity))
        }
    }

    override fun startObserving() {
        // Text zoom follows NewsManager's results, not the view model. Every observer is tied to
        // this activity's lifecycle, so none outlive it.
        ProviderRegistry.NewsManager.getInstance().results.observe(this, TextZoomObserver(this))

        viewModel.title.observe(this, TitleObserver(this))

        viewModel.loading.observe(this, LoadingIndicatorObserver(this))
        viewModel.progress.observe(this, ProgressObserver(this))

        viewModel.pageStarted.observe(this, LoadingVisibilityObserver(this))
    }

    /**
     * Back navigation walks the WebView's history first. The activity finishes only when there is
     * no earlier page, so pressing back on the first page closes it.
     */
    fun goBackOrFinish() {
        if (binding.webView.canGoBack()) {
            binding.webView.goBack()
        } else {
            this.finish()
        }
    }

    override fun onBackPressed() {
        goBackOrFinish()
    }

    override fun onDestroy() {
        // The WebView is detached from its parent before destroy(), as the platform expects for a
        // WebView that is still in a view hierarchy.
        val vg = binding.webView.parent
        if (vg is ViewGroup) {
            vg.removeView(binding.webView)
        }
        binding.webView.destroy()
        super.onDestroy()
        // The callback runs with true after super.onDestroy, even when the activity finished early
        // because of an empty title. It is then cleared so the static field no longer holds it.
        callback?.accept(true)
        callback = null
    }

    override fun onPause() {
        // Forwards pause and resume so the WebView suspends and restarts its own processing
        // together with the activity.
        super.onPause()
        binding.webView.onPause()
    }

    override fun onResume() {
        super.onResume()
        binding.webView.onResume()
    }

    companion object Launcher {
        /**
         * This field is shared by all instances: startActivity overwrites it and onDestroy
         * consumes it. With two launches outstanding, the first onDestroy therefore receives the
         * later caller's callback.
         */
        @JvmField
        var callback: DialogCallback<Boolean>? = null

        init {
            oOo00OoO_2.oOOooOo0(byteArrayOf(), 140)
            oOo00OoO_2.oOOooOo0(byteArrayOf(), 107)
            support.strings.StringDecoder.decode(byteArrayOf(), 13)
            support.strings.StringDecoder.decode(byteArrayOf(), 6)
        }

        fun startActivity(context: Context, url: String, title: String, mode: Int, callback: DialogCallback<Boolean>?) {
            val intent = Intent(context, WebViewActivity::class.java)
            // A context that is not an Activity has no task to launch into, so NEW_TASK is added.
            // An Activity context starts the page in its own task.
            if (context !is Activity) {
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
            }
            intent.putExtra(support.strings.StringDecoder.decode(byteArrayOf(), 137), url)
            intent.putExtra(oOo00OoO_2.oOOooOo0(byteArrayOf(), 181), title)
            intent.putExtra(support.strings.StringDecoder.decode(byteArrayOf(), 53), mode)
            // Stored before the launch, so the field is set by the time the new activity is
            // destroyed. Passing null clears any earlier callback.
            Launcher.callback = callback
            context.startActivity(intent)
        }

    }

}
