/*
 * Drives the home tab of the main screen through the answers placed in ProviderRegistry. A news
 * provider gives a TabsFragment with the channel list, a content-SDK provider gives a
 * NewsTTFragment, and a failed answer leaves no page. Each test first opens MainActivity by its
 * ARouter route, adds a HomeTab and takes the HomeFragment from its container. Only then does
 * provide() put a result in the registry and drain the main looper so the observers react. The
 * last test checks AdPlayReporter on its own, against PlayEventCenter and the ad listener held by
 * an AdPlayHost.
 */
package android.ngctsxjt.jbfctseasy

import android.view.View
import app.ad.callback.DpSdkInitializer
import app.news.detail.ad.AdPlayHost
import app.news.detail.ad.AdPlayReporter
import app.sdk.content.news.media.ad.AdPlayInfo
import com.bytedance.sdk.dp.DPNewsDetailParams
import com.bytedance.sdk.dp.DPWidgetNewsParams
import com.bytedance.sdk.dp.IDPAdListener
import net.talrolor.key.PlayEventCenter
import app.container.tab.BaseTabFragment
import app.core.common.module.fragment.ProviderRegistry
import app.main.feature.news.databinding.CountdownObserver
import app.media.model.TaggedValue
import app.news.detail.page.NewsTTFragment
import app.news.manager.NewsCacheManager
import app.news.multi.tabs.TabsFragment
import app.news.single.NewsSingleFragment
import app.payload.parcel.AuthConfig
import app.ui.binding2.FragmentHomeBinding
import app.ui.binding2.TabBinding
import app.ui.fragment.HomeFragment
import app.ui.main.MainActivity
import com.alibaba.android.arouter.launcher.ARouter
import com.app.lib.databinding.TabContainerBinding
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class HomeTabTest {

    /** A main-screen tab whose tag asks the fragment facade; that tag is hidden (""). */
    class HomeTab : BaseTabFragment() {
        override fun getTabTag(): String = ""
    }

    @Before
    fun noProviderYet() {
        // Before each test the shared registry is reset to the failing answer (code 1, no config),
        // the same code the failure test uses, so a value left by another test does not reach the
        // new home tab.
        ProviderRegistry.instance.results.value = TaggedValue(1, "", null)
        // no channel list prefetched (other tests may leave one in the cache)
        NewsCacheManager.getInstance().cachedTabNews = null
    }

    // Opens the main screen by its route and puts the home tab on it, as a tab of the screen would.
    private fun openHome(): HomeFragment {
        val app = RuntimeEnvironment.getApplication()
        // Navigation only records a started intent on the application shadow. That intent is taken
        // back and built into a real activity, so the route's target is the screen under test.
        ARouter.getInstance().build("/app/main").navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        val activity = Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
        val tab = HomeTab()
        // commitNow attaches the tab at once, and the idle after it runs whatever the tab posted
        // while creating its child fragment.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, tab).commitNow()
        ShadowLooper.idleMainLooper()
        // The HomeFragment is found by the container's id in the tab's child manager, and the cast
        // fails if the tab placed any other fragment there.
        val container = (tab.binding as TabContainerBinding).fragmentContainer
        return tab.childFragmentManager.findFragmentById(container.id) as HomeFragment
    }

    /**
     * Puts an answer with the given code and config in the registry, then drains the main looper
     * so the home fragment has reacted before the caller asserts.
     */
    private fun provide(auth: AuthConfig?, code: Int = 0) {
        ProviderRegistry.instance.results.value = TaggedValue(code, "", auth)
        ShadowLooper.idleMainLooper()
    }

    /**
     * Exactly one page of the pager must be resumed; single() throws if none or several are, which
     * is how the test tells which page is shown.
     */
    private fun resumedPage(tabs: TabsFragment) =
        tabs.childFragmentManager.fragments.single { it.isResumed } as NewsSingleFragment

    @Test
    fun theHomeTabShowsTheNewsChannelsAndATabSwitchesThePage() {
        val home = openHome()
        provide(AuthConfig("news"))
        // The provider answer decides which fragment sits in R.id.jn4; with a news config it must
        // be the TabsFragment.
        val tabs = home.childFragmentManager.findFragmentById(R.id.jn4) as TabsFragment
        val binding = tabs.binding as TabBinding
        // the channel list of the content feed: 12 channels (their names are hidden)
        assertEquals(12, binding.tabLayout.tabCount)
        assertEquals(View.GONE, binding.loadingView.visibility)
        // The home notice view is hidden once a page has been placed.
        assertEquals(View.GONE, (home.binding as FragmentHomeBinding).contentView.visibility)
        val first = resumedPage(tabs)

        // Selecting tab 3 must move the pager to item 3 and resume a different NewsSingleFragment,
        // whose key equals that page's title.
        binding.tabLayout.getTabAt(3)!!.select()
        ShadowLooper.idleMainLooper()
        assertEquals(3, binding.viewPager.currentItem)
        val shown = resumedPage(tabs)
        assertNotSame(first, shown)
        assertEquals(binding.viewPager.adapter!!.getPageTitle(3), shown.newsArgs!!.key)
    }

    @Test
    fun aProviderOfTheContentSdkGetsTheSdkPage() {
        val home = openHome()
        // the content SDK's app id is hidden (""), so a provider with that id takes this branch
        val auth = AuthConfig("sdk").apply {
            appIdInfo = Gson().fromJson("{\"appid\":\"\"}", AuthConfig.AppIdResponse::class.java)
        }
        provide(auth)
        val page = home.childFragmentManager.findFragmentById(R.id.jn4) as NewsTTFragment
        val binding = page.binding as CountdownObserver
        // The SDK start result must be true, the page must swap its loader for the pl view, and it
        // must have added its own child into its copy of R.id.jn4.
        assertEquals(true, DpSdkInitializer.initResult.value)
        assertEquals(View.GONE, binding.loadingView.visibility)
        assertEquals(View.VISIBLE, binding.pl.visibility)
        assertTrue(page.childFragmentManager.findFragmentById(R.id.jn4)!!.isAdded)
    }

    @Test
    fun aFailedProviderAnswerLeavesTheHomeTabOnItsNotice() {
        val home = openHome()
        provide(null, code = 1)
        // With code 1 no fragment is placed, the notice stays visible and no page is left waiting
        // as pending.
        assertNull(home.childFragmentManager.findFragmentById(R.id.jn4))
        assertEquals(View.VISIBLE, (home.binding as FragmentHomeBinding).contentView.visibility)
        assertTrue(home.pendingFragment == null)
    }

    @Test
    fun anAdPlayIsReportedAndTheListenerGetsItsIdsWithTheExtrasLast() {
        val heard = mutableListOf<Map<String, Any>>()
        // The reporter reads the play id, the ad id and the listener nested in the detail params
        // from this host.
        val host = AdPlayHost().apply {
            playId = 41L
            adId = "ad-1"
            detailParams = DPNewsDetailParams().apply {
                newsParams = DPWidgetNewsParams.obtain().apply {
                    mAdListener = object : IDPAdListener() {
                        override fun onDPAdPlayStart(map: MutableMap<String, Any>) { heard.add(map) }
                    }
                }
            }
        }
        val ad = AdPlayInfo("ad", "req-1")
        // The expected map holds from-extras, not the ad's own req-1, so an extras entry overrides
        // the ad's request id. ad_id comes from the host.
        AdPlayReporter(host, mapOf("request_id" to "from-extras", "scene" to "detail")).onPlayStart(ad)
        // The event center records start with the play id, here start:41.
        assertEquals("start:41", PlayEventCenter.getInstance().events.last())
        assertEquals(mapOf("ad_id" to "ad-1", "request_id" to "from-extras", "scene" to "detail"), heard.single())

        // without a listener only the event center hears of it
        host.detailParams.newsParams.mAdListener = null
        // With null extras and no listener, only the pause event is logged, and heard stays at one
        // map.
        AdPlayReporter(host, null).onPlayPause(ad)
        assertEquals("pause:41", PlayEventCenter.getInstance().events.last())
        assertEquals(1, heard.size)
    }
}
