/*
 * Tests the news feed. RecyclerSetup's linkers map each item to a delegate, and moveHeaderToFront
 * reorders the list. NewsCacheManager.load reports success and changes its cached fields depending
 * on ProviderRegistry's config, the NewsManager timeout and lastLoadKey. NewsMultiViewModel serves
 * tabs, and NewsSingleFragment shows an empty state and then cached items mixed with slot items.
 * The tests share these singletons and NewsBaiduImpl.cache, so each one resets the config,
 * lastLoadKey or timeout it relies on at its start, and some put values back at the end.
 */
package android.ngctsxjt.jbfctseasy

import androidx.fragment.app.FragmentActivity
import app.ad.callback.RecyclerSetup
import app.feed.adapter.click.CardItemDelegate
import app.feed.adapter.click.ContainerDelegate
import app.feed.adapter.click.FontScaleAdapter
import app.feed.adapter.click.ItemDelegate
import app.feed.adapter.click.MultiCardItem
import app.feed.adapter.click.SingleCardItem
import app.news.model.NewsCacheKey
import app.payload.parcel.MediaPayload
import com.drakeet.multitype.MultiTypeAdapter
import android.os.Looper
import app.core.common.module.fragment.ProviderRegistry
import app.media.model.TaggedValue
import app.news.manager.NewsCacheManager
import app.payload.parcel.AuthConfig
import app.payload.parcel.StringPair
import app.news.single.NewsSingleFragment
import app.cpu.ads.NewsBaiduImpl
import app.cpu.ads.NewsRepositoryImpl
import app.news.manager.NewsLoadManager
import android.view.View
import app.news.multi.tabs.NewsMultiViewModel
import app.news.multi.tabs.NewsMultiViewModelFactory
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Shadows.shadowOf
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NewsListTest {

    /**
     * Zero tags gives null rather than an empty list; three tags gives ["img1", "img2", "img3"].
     */
    private fun payload(type: Int, tags: Int) = MediaPayload().apply {
        this.type = type
        this.tags = if (tags == 0) null else (1..tags).map { "img$it" }
    }

    @Test
    fun recyclerSetupPicksTheNewsRowByTypeAndPicturesAndTheAdRowForSlots() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val adapter = MultiTypeAdapter()
        // Both linkers go on the same adapter before the items are set, so the view type of every
        // item below can be resolved.
        RecyclerSetup.attachLinkerByName(activity, adapter, "feed")
        RecyclerSetup.attachLinker(activity, adapter, null)
        adapter.items = listOf(
            payload(3, 0), payload(4, 0), payload(0, 3), payload(1, 1), payload(0, 0),
            NewsCacheKey("slot", RecyclerSetup.createRandomStrategy(), RecyclerSetup.createDecoration())
        )
        // Maps each position's view type back to its registered delegate class. Type 3 gives
        // CardItemDelegate and type 4 gives FontScaleAdapter. Type 0 with three tags gives
        // MultiCardItem, type 1 with one tag gives SingleCardItem, and type 0 without tags gives
        // ItemDelegate. The NewsCacheKey item gives ContainerDelegate.
        val picked = adapter.items.indices.map { adapter.types.getType<Any>(adapter.getItemViewType(it)).delegate::class }
        assertEquals(
            listOf(CardItemDelegate::class, FontScaleAdapter::class, MultiCardItem::class, SingleCardItem::class,
                ItemDelegate::class, ContainerDelegate::class),
            picked
        )
    }

    @Test
    fun theHeaderItemMovesToTheTop() {
        val list = listOf(payload(0, 0), payload(0, 1), payload(1, 0))
        // For [type 0, type 0 with a tag, type 1], the expected result puts the type-1 item first,
        // followed by the other two in reverse of their input order.
        val moved = RecyclerSetup.moveHeaderToFront(list)
        assertEquals(listOf(list[2], list[1], list[0]), moved)
    }

    /**
     * Starts a load, then drains the main looper up to 400 times with 10 ms sleeps, about four
     * seconds, until the callback sets result. If the callback never fires, result!! throws and
     * the test fails instead of hanging.
     */
    private fun refresh(): Boolean {
        var result: Boolean? = null
        NewsCacheManager.getInstance().load { result = it }
        var tries = 400
        while (result == null && tries-- > 0) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        return result!!
    }

    /**
     * An AuthConfig for "news" whose appIdInfo is parsed from JSON carrying the app id "app-1", so
     * the config has a non-null app id.
     */
    private fun serverConfig() = AuthConfig("news").apply {
        appIdInfo = Gson().fromJson("{\"appid\":\"app-1\"}", AuthConfig.AppIdResponse::class.java)
    }

    @Test
    fun newsPrefetchKeepsTheContentFeedChannelsAndStopsAtTheHiddenNewsServer() {
        val manager = NewsCacheManager.getInstance()
        val registry = ProviderRegistry.instance
        // With no config result, the load takes the content-feed branch.
        registry.results.value = null
        manager.lastLoadKey = "none" // a channel other than the current one: the cache is stale
        // no news config: the content feed is used; its channel list is kept, its first page fails
        assertFalse(refresh())
        // Twelve channels are kept even though the first page failed.
        assertEquals(12, manager.cachedTabNews!!.size)

        // a config with an app id picks the app's own news server, whose address is hidden
        registry.results.value = TaggedValue(0, "", serverConfig())
        // Setting a config result switches the load manager's repository to NewsRepositoryImpl.
        assertTrue(NewsLoadManager.getInstance().getCacheManager() is NewsRepositoryImpl)
        assertFalse(refresh())
        // A failed load through that repository leaves lastLoadKey as it was.
        assertEquals("none", manager.lastLoadKey)
        // Cleared so that tests run later do not inherit the config.
        registry.results.value = null
    }

    @Test
    fun aRefreshPastItsTimeoutLoadsTheSameChannelAnew() {
        val manager = NewsCacheManager.getInstance()
        ProviderRegistry.instance.results.value = null
        // With a timeout of 0 ms, any kept page counts as expired.
        ProviderRegistry.NewsManager.getInstance().timeoutMillis = 0L // the kept page is past its time
        manager.lastLoadKey = "" // the channel now in use
        manager.cachedNews = listOf(MediaPayload().apply { label = "Old" })
        // the content feed's first page fails: the stale page is neither kept nor a success
        assertFalse(refresh())
        // The expired page is dropped, not returned.
        assertEquals(null, manager.cachedNews)
        // Puts back 180000 ms (three minutes) for tests that follow.
        ProviderRegistry.NewsManager.getInstance().timeoutMillis = 180000L
    }

    @Test
    fun tabbedNewsTakesTheFirstTabsFromTheCacheAndLoadsOtherTabSets() {
        val manager = NewsCacheManager.getInstance()
        ProviderRegistry.instance.results.value = null
        manager.lastLoadKey = "" // the channel now in use
        manager.cachedTabNews = listOf(StringPair("Cached", "1"))
        // Builds the model through its factory, as a ViewModelProvider would.
        val model = NewsMultiViewModelFactory().create(NewsMultiViewModel::class.java)

        // Tab 0 is answered from cachedTabNews because lastLoadKey names the current channel.
        model.loadTab(0)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(listOf(StringPair("Cached", "1")), model.tabResults.value!!.value)

        // Tab 2 is loaded separately and yields eight entries.
        model.loadTab(2)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(8, model.tabResults.value!!.value!!.size)
    }

    @Test
    fun singleNewsShowsItsEmptyStateThenTheFeedWithAdSlotsAfterReload() {
        val registry = ProviderRegistry.instance
        registry.results.value = null
        NewsCacheManager.getInstance().lastLoadKey = "none"
        // Without this, a first page kept by an earlier test could feed the fragment.
        NewsBaiduImpl.cache.clear() // no first page kept from an earlier prefetch
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = NewsSingleFragment.newInstance("feed", null)
        // commitNow attaches the fragment synchronously, so its binding is available on the next
        // lines.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = fragment.binding
        // without the news config the feed fails and the empty view shows
        var tries = 400
        // Polls for about four seconds until the empty view appears.
        while (binding.layoutEmpty.emptyView.visibility != View.VISIBLE && tries-- > 0) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        assertEquals(View.VISIBLE, binding.layoutEmpty.emptyView.visibility)

        // the prefetched first page of the current channel is shown once, with ad slots
        val manager = NewsCacheManager.getInstance()
        // An empty key marks the current channel, and a null cachedTabId lets the untabbed
        // cachedNews page be used.
        manager.lastLoadKey = ""
        manager.cachedTabId = null
        manager.cachedNews = (1..10).map { n -> MediaPayload().apply { label = "News $n" } }
        // Reload starts a new load, which now finds the ten cached items.
        binding.errorLayout.reloadView.performClick()
        tries = 400
        // Waits until the repository holds items, about four seconds at most.
        while (fragment.newsRepository.items.isEmpty() && tries-- > 0) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        val items = fragment.newsRepository.items
        // ten news items with an ad slot after the first and after every third one
        assertEquals(10, items.count { it is MediaPayload })
        assertTrue(items[1] is NewsCacheKey)
        // Ten news items plus three slots make 13 entries, and the adapter's itemCount must equal
        // that total.
        assertEquals(3, items.count { it is NewsCacheKey })
        assertEquals(items.size, binding.recyclerView.adapter!!.itemCount)
        // The cached page is cleared once it has been shown, so a second reload would not show it
        // again.
        assertEquals(null, manager.cachedNews)
    }
}
