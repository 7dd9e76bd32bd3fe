/*
 * Shows search results in a fragment's web view. Once the activity is created, ARouter injection
 * fills searchKey, an activity-scoped view model sets up the web view, and the page comes from
 * searchKey or else the shared keyword. The toolbar's back button walks web history before asking
 * the host to go back, and the web view is destroyed with the view.
 */
package com.vellafen.module.dazibao.ui.search

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.lifecycle.ViewModelProvider
import app.base.ui.mvvm.binding.core.BaseBindingFragment
import com.base.lib.common.arch.nav.FragmentHost
import app.module.search.core.databinding.FragmentSearchResultBinding
import app.module.search.core.home.viewmodel.SearchResultViewModel
import com.alibaba.android.arouter.launcher.ARouter
import app.util.text.codec.TextCodec
import app.codec.builder.helper.ByteDecoderHelper as StringOutline
import app.router.navigate.ViewModelFactory as WebPageController
import com.alibaba.android.arouter.facade.annotation.Autowired
import com.alibaba.android.arouter.facade.annotation.Route
import support.strings.StringDecoder

// arouter-compiler 1.5.2 refuses @Route on AndroidX fragments: restore once the build jetifies it
// @Route(path = "/dazibao/search/result")
class SearchResultFragment : BaseBindingFragment<FragmentSearchResultBinding>() {

    @JvmField
    // arouter-compiler 1.5.2 refuses @Autowired on AndroidX fragments; the given injector below reads it
    // @Autowired(name = "searchKey")
    var searchKey: String? = ""

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentSearchResultBinding =
        FragmentSearchResultBinding.inflate(inflater, container, false)

    override fun setupNavigation() {
        getBinding().toolbar.setNavigationOnClickListener {
            // Let the web view handle back navigation first
            val webView = getBinding().webView
            // Goes back one page when the web view has history; only then is the back press kept
            // from the host.
            val wentBack = if (webView != null && webView.canGoBack()) {
                webView.goBack()
                true
            } else {
                false
            }
            if (!wentBack) {
                activity?.let { (it as? FragmentHost)?.navigateBack() }
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Must run before searchKey is read below, or the chosen URL would ignore the route
        // argument.
        ARouter.getInstance().inject(this)

        getBinding().toolbar.setTitle(TextCodec.decode(byteArrayOf(), 95))

        getSearchViewModel().setupWebView(
            getBinding().webView,
            "",
            null,
            false
        )

        val hotWord = resultViewModel.keyword.get()?.toString() ?: ""
        // A non-empty searchKey wins over the shared keyword; e.g. a null searchKey with a keyword
        // set gives the keyword.
        val finaUrl = if (!searchKey.isNullOrEmpty()) {
            searchKey!!.toString()
        } else {
            hotWord
        }
        getSearchViewModel().setUrl(finaUrl)
        getBinding().reloadView.setOnClickListener {
            getSearchViewModel().loadCurrentUrl(getBinding().webView)
        }

        // An empty choice loads a decoded constant; otherwise finaUrl is passed to decodeInto and
        // its result is loaded.
        getBinding().webView.loadUrl(
            if (finaUrl.isEmpty()) {
                StringDecoder.decode(byteArrayOf(), 145)
            } else {
                StringOutline.decodeInto(byteArrayOf(), 179, StringBuilder(), finaUrl)
            }
        )
    }

    override fun onLoadData() {
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Errors from stopping or destroying the web view are swallowed so view teardown still
        // completes.
        try {
            getBinding().webView.apply {
                stopLoading()
                destroy()
            }
        } catch (e: Exception) {
        }
    }

    /**
     * Scoped to the activity, so fragments of the same activity share one instance.
     */
    private val searchViewModel = lazy {
        ViewModelProvider(requireActivity(), ViewModelProvider.NewInstanceFactory())
            .get(WebPageController::class.java)
    }

    private val resultViewModel by lazy {
        ViewModelProvider(requireActivity()).get(SearchResultViewModel::class.java)
    }

    fun getSearchViewModel(): WebPageController = searchViewModel.value

    companion object
}
