/*
 * Robolectric tests of three ad pages: the top-and-bottom page, the single-ad page and the delayed
 * plaque page. Before each test, four native positions are published through ConfigFetchLambda,
 * the ad component is started and AppConfig.busy is set true; afterwards busy, the loader's
 * provider and the earlier positions are put back. Each test adds its page to an activity, idles
 * the looper, looks for the served ad by its text and closes the page.
 */
package android.ngctsxjt.jbfctseasy

import ad.config.helper.ConfigFetchLambda
import ad.request.loader.impl.FeedAdLoader
import ad.request.loader.impl.QueryBuilder
import ad.status.AdItemList
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import ad.status.AdStatusObserver
import app.ad.flow.PlaqueAdFragment
import java.util.concurrent.TimeUnit
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.startup.AppInitializer
import app.activity.AppConfig
import app.feature.ad.databinding.FragmentAdBinding
import app.media.model.DialogCallback
import app.media.model.TaggedValue
import app.sdk.bridge.manager.config.SdkConfigManager
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.apiimpl.ad.AdInitializer
import com.vimedia.core.kinetic.config.ADConfig
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import app.ad.flow2.AdFragment as PageAdFragment
import app.ad.flow3.AdFragment as PairAdFragment
import app.main.ui.databinding.FragmentAdBinding as PageAdBinding

@RunWith(RobolectricTestRunner::class)
class AdFlowTest {

    /**
     * The positions published before this test, restored in stopAdSdk so other tests see their
     * own.
     */
    private var published: TaggedValue<AdItemList>? = null

    @Before
    fun positions() = runBlocking {
        // Read before the new config is published, so the value kept is the previous one.
        published = QueryBuilder.getInstance().conditions.latest()
        SdkConfigManager.getInstance().adConfig = ADConfig().apply {
            ooO00oo_3 = mutableListOf(
                ADConfig.Position("top", "native", "top_pos"),
                ADConfig.Position("bottom", "native", "bottom_pos"),
                ADConfig.Position("page", "native", "page_pos"),
                ADConfig.Position("plaque", "native", "plaque_pos")
            )
        }
        ConfigFetchLambda(null).invoke()
        // The positions reach QueryBuilder through a main-thread post, so the looper is idled
        // before the pages look them up.
        ShadowLooper.idleMainLooper()
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(AdInitializer::class.java)
        // Setting busy to true is what hands the loader its provider, as AdLoadTest checks.
        AppConfig.getInstance().busy.value = true
    }

    @After
    fun stopAdSdk() {
        AppConfig.getInstance().busy.value = false
        FeedAdLoader.getInstance().value = null
        QueryBuilder.getInstance().conditions.value = published
    }

    /**
     * Depth-first search of the view tree for a TextView whose text equals text exactly; each
     * served ad shows as a TextView reading AD.
     */
    private fun findText(view: View, text: String): Boolean =
        (view is TextView && view.text.toString() == text) ||
            (view is ViewGroup && (0 until view.childCount).any { findText(view.getChildAt(it), text) })

    @Test
    fun theTopAndBottomAdPageShowsBothAdsAndClosesItsScreen() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The ids are position names from the setup config, not their SDK ids.
        val page = PairAdFragment().apply { topAdId = "top"; bottomAdId = "bottom" }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        ShadowLooper.idleMainLooper()
        val binding: FragmentAdBinding = page.binding
        assertTrue(findText(binding.topAdContainer, "AD"))
        assertTrue(findText(binding.bottomAdContainer, "AD"))
        // a shown bottom ad gets its background
        val background = binding.bottomAdContainer.background as ColorDrawable
        // The colour is compared as an int, so the background must be a plain ColorDrawable or the
        // cast fails.
        assertEquals(ContextCompat.getColor(activity, R.color.ad_bottom_background), background.color)
        binding.closeButton.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun theSingleAdPageShowsItsAdAndHandsOnTheStatus() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val statuses = mutableListOf<AdStatus?>()
        // The callback collects every status the page hands on; SHOW_SUCCESS must be among them
        // once the ad is in.
        val page = PageAdFragment.create("page", DialogCallback { statuses.add(it) })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        ShadowLooper.idleMainLooper()
        val binding = page.requireBinding() as PageAdBinding
        assertTrue(findText(binding.adContainer, "AD"))
        assertTrue(statuses.contains(AdStatus.SHOW_SUCCESS))
        binding.closeView.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun thePlaqueAdShowsAfterItsDelayAndItsCloseStopsAtTheHiddenRoute() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var shown = 0
        var closed = 0
        val page = PlaqueAdFragment().apply {
            // the argument's key is hidden ("")
            arguments = Bundle().apply { putString(PlaqueAdFragment.argumentKey, "plaque") }
            listener = object : AdStatusObserver() {
                override fun showLoadingState() { shown++ }
                override fun onClosed() { closed++ }
            }
        }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        ShadowLooper.idleMainLooper()
        // Right after the page is added nothing is shown; the ad appears only once the looper has
        // advanced a second.
        assertTrue(!findText(page.binding.frameContainer, "AD"))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertTrue(findText(page.binding.frameContainer, "AD"))
        // The observer's loading-state hook runs exactly once over the delay.
        assertEquals(1, shown)
        // its close button tells the flow's observer, then closes
        var error: Throwable? = null
        // RxJava errors with nowhere else to go land here instead of being rethrown; the reset in
        // finally gives other tests the default handler back.
        RxJavaPlugins.setErrorHandler { error = it }
        try {
            page.binding.closeButton.performClick()
        } finally {
            RxJavaPlugins.reset()
        }
        assertEquals(1, closed)
        assertTrue(activity.isFinishing)
        // The route failure may be wrapped, so the whole cause chain is searched for the router's
        // message.
        assertTrue(generateSequence(error) { it.cause }.any { it.message.orEmpty().endsWith("Parameter is invalid!") })
    }
}
