/*
 * Hosts a web page inside a fragment, taking its launch parameters from a shared parameter
 * registry. When the activity is created, it reads the launch options and looks up an interrupt
 * server through ARouter. It then configures the view model with the web view and loads the URL.
 * Back presses first walk back through the web history; once that is exhausted, the callback
 * disables itself, logs an event and asks the host activity to finish. Tearing down the view stops
 * and destroys the web view.
 */
package com.tz.gg.pipe.web

import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import app.bootstrap.EventDispatcher as EventLog
import app.framework.ui.core.page.host.FragmentHost as BaseActivity
import app.base.core.ui.page.binding.BaseBindingFragment
import app.platform.sdk.base.data.registry.RouteRegistry as ParamStore
import app.params.store.core.access.ext.takeParam
import app.ui.binding.WebViewBinding as FragmentWebBinding
import app.router.navigate.RouteLauncher
import app.router.navigate.ScrollListener as WebScrollListener
import app.router.navigate.ViewModelFactory as WebViewModel
import support.strings.StringDecoder
import com.alibaba.android.arouter.facade.annotation.Route
import com.alibaba.android.arouter.launcher.ARouter
import kotlinx.coroutines.launch
import app.util.text.TextCipher
import java.util.concurrent.atomic.AtomicBoolean

// route "/pipe/sense/web" left unannotated: arouter-compiler 1.5.2 refuses AndroidX fragments (no jetifier here)
// arouter-compiler 1.5.2 refuses @Route on AndroidX fragments: restore once the build jetifies it
// @Route(path = "/pipe/sense/web")
class WebFragment : BaseBindingFragment<FragmentWebBinding>() {


    /**
     * Takes the launch options' isNewTask value and is passed on as networkAccessEnabled.
     */
    private var showTitle = false
    /**
     * Stays null when the ARouter lookup returns nothing or an object of another type, and then no
     * interrupt handler is used.
     */
    private var interruptServer: WebViewInterruptServer? = null
    var url: String = ""
    private var title: String = ""
    /**
     * Overwritten by the launch options' url field, and replaced with a decoded fallback if that
     * is null or empty.
     */
    private var subtitle: String? = StringDecoder.decode(byteArrayOf(), 201)
    val handledBack = AtomicBoolean(false)
    /**
     * Starts enabled, so the fragment takes every back press until the web history runs out.
     */
    private val backCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            val webView = requireBinding().webView
            var handled = 0
            if (webView != null && webView.canGoBack()) {
                handled = 1
                webView.goBack()
            }
            // No web history left: stop intercepting and let the host page close.
            if (handled == 0) {
                // Once disabled, this callback no longer intercepts later back presses.
                isEnabled = false
                EventLog.log(StringDecoder.decode(byteArrayOf(), 211))
                (activity as? BaseActivity)?.let {
                    // Runs finishPage as a coroutine in the activity's lifecycleScope, so it is
                    // cancelled if the activity is destroyed first.
                    it.lifecycleScope.launch {
                        it.finishPage()
                    }
                }
            }
        }
    }

    /**
     * Scoped to the activity, so other fragments in the same activity that request this class get
     * the same instance; NewInstanceFactory needs a no-argument constructor.
     */
    private val viewModel: WebViewModel by lazy {
        ViewModelProvider(
            requireActivity(),
            ViewModelProvider.NewInstanceFactory()
        ).get(WebViewModel::class.java)
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentWebBinding {
        return FragmentWebBinding.inflate(inflater, container, false)
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Because the fragment is passed as the lifecycle owner, the callback is active only while
        // the fragment is started.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // Creates the registry only if no instance exists yet.
        if (ParamStore.instance == null) {
            ParamStore.instance = ParamStore(null)
        }
        (takeParam(
            ParamStore.instance!!,
            StringDecoder.decode(byteArrayOf(), 231)
        ) as RouteLauncher.LaunchOptions? ?: return).let {
            url = it.pages
            title = it.title
            subtitle = it.url
            showTitle = it.isNewTask
        }
        (ARouter.getInstance()
            .build(TextCipher.decode(byteArrayOf(), 186))
            .navigation() as? WebViewInterruptServer)?.let {
            interruptServer = it
        }
        requireBinding().viewModel = viewModel
        // Makes sure the handler lookup always gets a non-empty key.
        if (subtitle.isNullOrEmpty()) {
            subtitle = StringDecoder.decode(byteArrayOf(), 18)
        }
        val interruptHandler = interruptServer?.getInterruptHandler(subtitle)
        // The web view is configured before the handler is attached and before any URL is loaded.
        viewModel.setupWebView(
            requireBinding().webView,
            title,
            interruptHandler,
            networkAccessEnabled = showTitle
        )
        interruptHandler?.onWebViewAttached(requireActivity(), requireActivity(), requireBinding().webView)
        viewModel.setUrl(url)
        // The button reloads through the view model rather than through a direct loadUrl call.
        requireBinding().button.setOnClickListener {
            viewModel.loadCurrentUrl(requireBinding().webView)
        }
        requireBinding().webView.loadUrl(url)
        // View.setOnScrollChangeListener needs API 23 (M).
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            requireBinding().webView.setOnScrollChangeListener(WebScrollListener(this))
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Any exception is swallowed so that view teardown still completes.
        try {
            requireBinding().webView.stopLoading()
            requireBinding().webView.destroy()
        } catch (e: java.lang.Exception) {
        }
    }

    override fun initData() {
    }

    companion object {
        private const val defaultFlag = 0
    }
}
