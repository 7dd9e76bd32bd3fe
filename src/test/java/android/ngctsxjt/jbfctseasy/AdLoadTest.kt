/*
 * Robolectric tests of the feed ad loader, the preload, the ad page and the fullscreen ad dialog,
 * all served from one native position, feed, which is published from the SDK config before each
 * test. startAdSdk starts the ad component and marks the app ready; stopAdSdk undoes that, drops
 * the loader's provider, restores the earlier positions and stops consent work. Ads show as a
 * TextView reading AD, which findText looks for.
 */
package android.ngctsxjt.jbfctseasy

import ad.config.helper.ConfigFetchLambda
import ad.dialog.AdDialogFragment
import ad.dialog.AdLauncher
import ad.readycache.AdPool
import ad.request.loader.impl.FeedAdLoader
import ad.request.loader.impl.QueryBuilder
import ad.status.AdItem
import ad.status.AdItemList
import ad.status.AdRequest
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.startup.AppInitializer
import app.activity.AppConfig
import app.ad.show.AdShower
import app.bootstrap.AppBootstrap
import app.ad.lifecycle.AdSessionProvider
import app.ad.nativead.model.AdStatusResult
import app.media.model.DialogCallback
import app.media.model.TaggedValue
import app.ui.host.ViewGroupHost
import app.sdk.bridge.manager.config.SdkConfigManager
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.apiimpl.ad.AdInitializer
import com.vimedia.core.kinetic.config.ADConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdLoadTest {

    /**
     * Read on each use, so every test gets the application Robolectric set up for it.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    // the positions other tests published, given back afterwards
    private var published: TaggedValue<AdItemList>? = null

    @Before
    fun positions() = runBlocking {
        published = QueryBuilder.getInstance().conditions.latest()
        // the SDK's ad config gives the positions the loader may serve
        SdkConfigManager.getInstance().adConfig = ADConfig().apply {
            ooO00oo_3 = mutableListOf(ADConfig.Position("feed", "native", "feed_pos"))
        }
        ConfigFetchLambda(null).invoke()
        ShadowLooper.idleMainLooper()
    }

    @After
    fun stopAdSdk() {
        AppConfig.getInstance().busy.value = false
        FeedAdLoader.getInstance().value = null
        QueryBuilder.getInstance().conditions.value = published
        stopConsentWork()
    }

    private fun startAdSdk() {
        AppInitializer.getInstance(app).initializeComponent(AdInitializer::class.java)
        // Order matters: the component is started first, and setting busy to true then hands the
        // loader its provider, as the first test shows.
        AppConfig.getInstance().busy.value = true
    }

    private fun findText(view: View, text: String): Boolean =
        (view is TextView && view.text.toString() == text) ||
            (view is ViewGroup && (0 until view.childCount).any { findText(view.getChildAt(it), text) })

    @Test
    fun theAdSdkStartGivesTheLoaderItsProviderOnceTheAppIsReady() {
        FeedAdLoader.getInstance().value = null
        AppInitializer.getInstance(app).initializeComponent(AdInitializer::class.java)
        // Started but not ready: with busy false the loader has no provider and reports no ad
        // ready.
        AppConfig.getInstance().busy.value = false
        assertNull(FeedAdLoader.getInstance().value)
        assertFalse(FeedAdLoader.getInstance().isAdReady("feed"))
        AppConfig.getInstance().busy.value = true
        // Turning busy to true afterwards is enough; the provider arrives without starting the
        // component again.
        assertTrue(FeedAdLoader.getInstance().value is AdSessionProvider)
    }

    @Test
    fun aFeedAdLoadsIntoTheContainerAndTheCallerFollowsItUntilItCloses() {
        startAdSdk()
        val container = FrameLayout(app)
        val results = mutableListOf<AdStatusResult<AdRequest>>()
        // The request runs synchronously: by the next line all four statuses have arrived without
        // idling the looper.
        val session = FeedAdLoader.getInstance().requestAdWithParams("feed", ViewGroupHost(container), callback = DialogCallback { results.add(it) })!!
        assertEquals(
            listOf(AdStatus.LOAD_START, AdStatus.LOAD_SUCCESS, AdStatus.LOAD_END, AdStatus.SHOW_SUCCESS),
            results.map { it.status }
        )
        assertTrue(findText(container, "AD"))
        session.close()
        assertEquals(AdStatus.CLOSE, results.last().status)
        // an unknown position is an error to the caller
        FeedAdLoader.getInstance().requestAdWithParams("none", ViewGroupHost(FrameLayout(app)), callback = DialogCallback { results.add(it) })
        // An unknown position does not throw; the request ends with ERROR on the callback.
        assertEquals(AdStatus.ERROR, results.last().status)
    }

    @Test
    fun aPreloadLoadsThroughTheSdkAndLeavesAReadyAdInThePool() {
        startAdSdk()
        val results = mutableListOf<AdStatus>()
        // matches starts the preload and returns true; its statuses arrive only after the looper
        // is idled.
        assertTrue(FeedAdLoader.getInstance().matches("feed", DialogCallback { results.add(it.status) }))
        ShadowLooper.idleMainLooper()
        assertTrue(results.contains(AdStatus.LOAD_SUCCESS) && !results.contains(AdStatus.LOAD_FAILED))
        assertEquals(AdStatus.LOAD_END, results.last())
        // After the preload, both the pool and the loader report the feed ad as ready.
        assertTrue(AdPool.getInstance().canPreload(AdItem("feed", "native", "feed_pos")))
        assertTrue(FeedAdLoader.getInstance().isAdCached("feed"))
    }

    @Test
    fun theAdPageShowsTheServedAdInItsContainer() {
        startAdSdk()
        val results = mutableListOf<AdStatus>()
        // launch starts AdActivity from the application; the page is then built from the intent
        // the shadow recorded.
        assertTrue(AdLauncher.launch(app, AdActivity.AdParams("feed"), true, DialogCallback { results.add(it) }))
        val page = Robolectric.buildActivity(AdActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        ShadowLooper.idleMainLooper()
        assertTrue(findText(page.get().binding.adContainer, "AD"))
        // The loading view is hidden once the ad is in the container.
        assertEquals(View.GONE, page.get().binding.loadingView.visibility)
        assertEquals(AdStatus.SHOW_SUCCESS, results.last())
        // leaving the shown page tells the caller it is over
        page.destroy()
        // A page destroyed after its ad was shown reports ERROR, not CLOSE.
        assertEquals(AdStatus.ERROR, results.last())
    }

    @Test
    fun theFullscreenAdShowsTheAdDialogWithoutConsentAndRewardsAtOnceWithIt() {
        startAdSdk()
        val page = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        val fm = page.get().supportFragmentManager
        val results = mutableListOf<AdStatus>()
        // Consent is not yet given here, which is the case that shows the dialog.
        assertFalse(AppBootstrap.isAgreed())
        AdShower.showFullscreenAd("feed", fm) { results.add(it) }
        ShadowLooper.idleMainLooper()
        val shown = (fm.fragments.single() as AdDialogFragment).binding.adContainer
        assertTrue(findText(shown, "AD") && shown.isShown)
        assertTrue(results.contains(AdStatus.NORMAL)) // the dialog's "shown"
        // its close button ends a shown ad's dialog
        (fm.fragments.single() as AdDialogFragment).binding.closeButton.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(fm.fragments.isEmpty())
        // a turned screen restores the dialog with its page: it reads its arguments back and, its callback lost, closes
        AdShower.showFullscreenAd("feed", fm) { results.add(it) }
        ShadowLooper.idleMainLooper()
        // The page's state is saved with the dialog open, and a new activity is built from it as
        // after a rotation.
        val saved = android.os.Bundle().also { page.saveInstanceState(it) }
        val restored = Robolectric.buildActivity(FragmentActivity::class.java).setup(saved).get()
        ShadowLooper.idleMainLooper()
        // The restored dialog finds its callback gone and dismisses itself, leaving the new page
        // with no fragments.
        assertTrue(restored.supportFragmentManager.fragments.isEmpty())
        (fm.fragments.single() as AdDialogFragment).binding.closeButton.performClick()
        // Idles after closing the dialog still open on the first page, so the consent run starts
        // with no fragments.
        ShadowLooper.idleMainLooper()
        // with consent no dialog: the reward and the close are reported right away
        results.clear()
        startWorkManager()
        AppBootstrap.agree()
        // Only this call's statuses are in results, since the list was cleared before consent was
        // given.
        AdShower.showFullscreenAd("feed", fm) { results.add(it) }
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(AdStatus.REWARD, AdStatus.CLOSE), results)
        assertTrue(fm.fragments.isEmpty())
    }
}
