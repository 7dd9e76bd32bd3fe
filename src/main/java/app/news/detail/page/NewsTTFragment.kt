/*
 * A fragment that shows the news widget once the shared SDK initialization succeeds. loadContent
 * reads the tab index from the arguments and shows the loading view. If the SDK is not initialized
 * yet, it fetches an article id using the current provider's secret and initializes the SDK with
 * that id. observeData watches DpSdkInitializer.initResult, and on true the observer hides the
 * loading view, builds a one-tab or multi-tab widget and places its fragment in the container.
 * Both loadContent and the observer cast the view model to NewsTTActivity, so they rely on
 * createViewModel returning that class.
 */
package app.news.detail.page

import android.newsapp.client.R
import android.view.View
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModelProvider
import com.bytedance.sdk.dp.DPSdk
import app.ui.base2.ApiViewModel
import app.ui.binding.base.BindingFragment
import app.core.common.module.fragment.FragmentTag
import app.core.common.module.fragment.ProviderRegistry
import app.file.util.AppHolder
import app.file.util.FragmentNavigator
import app.main.feature.news.databinding.CountdownObserver
import app.ad.callback.DpSdkInitializer
import app.util.text.codec.bytes.ByteStringDecoder
import support.strings.StringDecoder

class NewsTTFragment : BindingFragment<CountdownObserver, ApiViewModel>() {

    var tabIndex = 0

    override fun getLayoutId(): Int =
        R.layout.fragment_news_tt

    companion object {}

    /**
     * Scoped to this fragment, so the stored article id and the listener live as long as the
     * fragment does.
     */
    override fun createViewModel(): ApiViewModel =
        ViewModelProvider(this).get(NewsTTActivity::class.java)

    override fun setupViews() {

    }

    override fun loadContent() {
        // Keeps the current value when arguments are null or the key is absent. A value of 1 later
        // selects the single-tab widget.
        tabIndex = arguments?.getInt(ByteStringDecoder.decode(byteArrayOf(), 171), tabIndex) ?: tabIndex
        arguments?.getString(ByteStringDecoder.decode(byteArrayOf(), 217), "")

        val binding = binding as CountdownObserver

        binding.loadingView.visibility = View.VISIBLE

        val model = getViewModel() as NewsTTActivity
        // Skips the fetch when initialization already succeeded. In that case the observer alone
        // builds the widget from the stored result.
        if (DpSdkInitializer.initResult.value != true) {
            // Resolve the id for the current provider, then initialize the SDK with it
            model.launch {
                val current = ProviderRegistry.NewsManager.getInstance().current
                val secret = current?.secret

                var articleId: String? = null
                if (secret.isNullOrEmpty()) {
                    FragmentTag.instance.log(
                        ByteStringDecoder.decode(byteArrayOf(), 130),
                        StringDecoder.decode(byteArrayOf(), 18)
                    )
                } else {
                    articleId = model.viewModel.fetchArticleId(secret)
                    model.articleId = articleId
                }

                // Runs even when no secret was found, so the SDK is then initialized with a null
                // id.
                DpSdkInitializer.initSdk(AppHolder.instance.context, articleId)
            }
        }
    }

    override fun observeData() {
        // Tied to the view lifecycle, so updates stop once the view is destroyed and never reach a
        // missing binding.
        DpSdkInitializer.initResult.observe(viewLifecycleOwner, NewsTabVisibilityObserver(this))
    }

    private class NewsTabVisibilityObserver(private val fragment: NewsTTFragment) : Observer<Boolean> {
        override fun onChanged(initialized: Boolean) {
            val binding = fragment.binding as CountdownObserver

            if (!initialized) {
                // A false result keeps the spinner visible. The widget is built only on a later
                // true value.
                binding.loadingView.visibility = View.VISIBLE
            } else {
                val model = fragment.getViewModel() as NewsTTActivity
                binding.loadingView.visibility = View.GONE
                val params = model.createNewsParams()
                // A tabIndex of 1 gives the single-tab feed. Any other value, including the
                // default 0, gives the tabbed feed.
                val widget = if (fragment.tabIndex == 1) DPSdk.factory().createNewsOneTab(params) else DPSdk.factory().createNewsTabs(params)
                FragmentNavigator.showFragment(fragment.childFragmentManager, widget.fragment, R.id.jn4)
                binding.pl.visibility = View.VISIBLE
            }
        }
    }
}
