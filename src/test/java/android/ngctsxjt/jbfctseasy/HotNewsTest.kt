/*
 * Tests the hot-news feature under Robolectric through four paths. CpuAdLoader maps a configured
 * feed into MediaPayload items, and HotNewsActivity shows them in its ListFragment.
 * HotInputActivity either saves the widget's word or opens a web page, and a HotWidgetProvider
 * refresh fills the HotListService rows. The feed is chosen by putting an AuthConfig into
 * ProviderRegistry before the code under test reads it. PrefsStore's entry is removed first, and
 * the tests wait by draining the main looper or through waitFor.
 */
package android.ngctsxjt.jbfctseasy

import android.appwidget.AppWidgetManager
import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import android.widget.TextView
import app.hot.input.listener.ListFragment
import app.news.model.NewsCacheKey
import com.vellafen.api.manager.worker.ProxyWorker
import com.vellafen.apiimpl.news.appwidget.hot.HotListService
import com.vellafen.apiimpl.news.appwidget.hot.HotWidgetProvider
import com.vellafen.apiimpl.news.ui.hot.HotInputActivity
import com.vellafen.apiimpl.news.ui.hot.HotNewsActivity
import news.appwidget.hot.worker.HotNewsWorker
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import pr.web.view.WebViewActivity
import app.core.common.module.fragment.ProviderRegistry
import app.cpu.ads.CpuAdLoader
import app.file.util.PrefsStore
import app.media.model.TaggedValue
import app.payload.parcel.AuthConfig
import app.payload.parcel.MediaPayload
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

/**
 * The opt-in is needed for getCompleted and getCompletionExceptionOrNull, which are experimental
 * coroutine APIs.
 */
@OptIn(kotlinx.coroutines.ExperimentalCoroutinesApi::class)
@RunWith(RobolectricTestRunner::class)
class HotNewsTest {

    /**
     * Starts loadHotNews on an unconfined coroutine, so it begins on the calling thread, then
     * idles the main looper so the work posted there can finish. It rethrows any failure,
     * otherwise returns the value; getCompleted throws if the deferred is still running.
     */
    private fun loadHotNews(): TaggedValue<List<MediaPayload>>? {
        // Hidden keys are all "", so a value of another type stored by an earlier test would collide.
        PrefsStore.prefs.edit().remove("").commit()
        val result = CoroutineScope(Dispatchers.Unconfined).async { CpuAdLoader.instance.loadHotNews() }
        shadowOf(Looper.getMainLooper()).idle()
        result.getCompletionExceptionOrNull()?.let { throw it }
        return result.getCompleted()
    }

    @Test
    fun hotNewsOfTheConfiguredFeedAreMappedToItems() {
        val config = AuthConfig("hot")
        config.url = "feed"
        // Code 0 with a config whose url is set is the success case.
        ProviderRegistry.instance.results.value = TaggedValue(0, null, config)

        val result = loadHotNews()
        assertNotNull(result)
        assertEquals(0, result!!.code)
        val items = result.value!!
        // The feed gives ten items. The first is labelled Item 1-1, holds the loader's slot config
        // as owner and has a tracker.
        assertEquals(10, items.size)
        assertEquals("Item 1-1", items[0].label)
        assertEquals(CpuAdLoader.slotConfig, items[0].owner)
        assertNotNull(items[0].tracker)
    }

    @Test
    fun hotNewsFailWithoutAConfiguredFeed() {
        // With no registry value the loader answers code 1 and no list.
        ProviderRegistry.instance.results.value = null
        val result = loadHotNews()
        assertEquals(1, result!!.code)
        assertEquals(null, result.value)
    }

    private fun useFeed(url: String?) {
        // the news config comes from a server whose address is hidden: the feed is set here
        ProviderRegistry.instance.results.value = url?.let { TaggedValue(0, null, AuthConfig("hot").apply { this.url = it }) }
    }

    /**
     * Builds HotNewsActivity with the word as an extra, drains the looper and returns its only
     * ListFragment; single() fails if there are none or several.
     */
    private fun openHotList(word: String): ListFragment {
        PrefsStore.prefs.edit().remove("").commit()
        // the extras' keys are hidden (all ""): the word is the list's title and its search word
        val intent = Intent(RuntimeEnvironment.getApplication(), HotNewsActivity::class.java).putExtra("", word)
        val activity = Robolectric.buildActivity(HotNewsActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<ListFragment>().single()
    }

    @Test
    fun hotListShowsTheFeedNewsOfTheHotWordWithAdSlots() {
        useFeed("feed")
        val fragment = openHotList("Hot word")
        // The list loads asynchronously, so the test waits until the presenter holds items.
        waitFor { fragment.presenter.items.isNotEmpty() }
        val binding = fragment.binding
        assertEquals("Hot word", binding.tvTitle.text.toString())
        assertEquals("Hot word", fragment.getViewModel().searchQuery)
        val items = fragment.presenter.items
        // The ten feed items are joined by at least one NewsCacheKey entry, and the adapter shows
        // exactly the presenter's list.
        assertEquals(10, items.count { it is MediaPayload })
        assertTrue(items.any { it is NewsCacheKey })
        assertEquals(items.size, binding.recyclerView.adapter!!.itemCount)
        assertFalse(binding.refreshLayout.isRefreshing)
        assertEquals(View.GONE, binding.emptyState.emptyView.visibility)
    }

    @Test
    fun hotListOpenedAgainWhileItRunsShowsTheNewWord() {
        useFeed(null)
        PrefsStore.prefs.edit().remove("").commit()
        val app = RuntimeEnvironment.getApplication()
        val controller = Robolectric.buildActivity(HotNewsActivity::class.java,
            Intent(app, HotNewsActivity::class.java).putExtra("", "Hot word")).setup()
        // newIntent delivers a second word to the running activity. After idling, the single list
        // fragment must show that word, not the first.
        controller.newIntent(Intent(app, HotNewsActivity::class.java).putExtra("", "New word"))
        shadowOf(Looper.getMainLooper()).idle()
        val fragment = controller.get().supportFragmentManager.fragments.filterIsInstance<ListFragment>().single()
        assertEquals("New word", fragment.binding.tvTitle.text.toString())
    }

    @Test
    fun hotListShowsItsEmptyViewWithoutAFeed() {
        useFeed(null)
        val fragment = openHotList("Hot word")
        val binding = fragment.binding
        // Without a feed the list stays empty and shows its empty view; the back button then
        // finishes the activity.
        waitFor { binding.emptyState.emptyView.visibility == View.VISIBLE }
        assertTrue(fragment.presenter.items.isEmpty())
        binding.ivBack.performClick()
        assertTrue(fragment.requireActivity().isFinishing)
    }

    private fun openInput(word: String): HotInputActivity {
        val intent = Intent(RuntimeEnvironment.getApplication(), HotInputActivity::class.java).putExtra("", word)
        return Robolectric.buildActivity(HotInputActivity::class.java, intent).setup().get()
    }

    @Test
    fun inputPageSavesTheWordIntoTheWidget() {
        val manager = AppWidgetManager.getInstance(RuntimeEnvironment.getApplication())
        // The label is reset before the widget is created, so the widget starts from a known
        // value.
        HotWidgetProvider.setLabel("")
        val id = shadowOf(manager).createWidget(HotWidgetProvider::class.java, R.layout.wnl)
        val activity = openInput("Old word")
        assertEquals("Old word", activity.binding.editText.text.toString())
        activity.binding.editText.setText("Weather")
        // Saving stores the typed word as the provider's channelId, writes it into the widget's
        // jlb text and finishes the page.
        activity.binding.saveButton.performClick()
        assertTrue(activity.isFinishing)
        assertEquals("Weather", HotWidgetProvider.getState().channelId)
        assertEquals("Weather", shadowOf(manager).getViewFor(id).findViewById<TextView>(R.id.jlb).text.toString())
    }

    @Test
    fun inputPageOpensTheWebPageForAWordAndRefusesAnEmptyOne() {
        val activity = openInput("")
        // With an empty word the close button does nothing. With a word typed, it starts
        // WebViewActivity and finishes.
        activity.binding.closeButton.performClick()
        assertFalse(activity.isFinishing)
        activity.binding.editText.setText("Weather")
        activity.binding.closeButton.performClick()
        assertEquals(WebViewActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun widgetRefreshLoadsTheHotWordsIntoItsList() {
        // The widget refresh goes through HotNewsWorker, so work must be running before the
        // broadcast, and the worker is cancelled at the end so it does not outlive this test.
        startWorkManager()
        PrefsStore.prefs.edit().remove("").commit()
        useFeed("feed")
        val app = RuntimeEnvironment.getApplication()
        // Items are cleared so the assertions see only what this refresh loaded.
        HotWidgetProvider.getState().items = null
        // the refresh action's name is hidden (""), as the widget's refresh button sends it
        HotWidgetProvider().onReceive(app, Intent(""))
        // Reaching page 3 is taken as the end of the refresh. By then the state holds 8 items and
        // version is the first label.
        waitFor { HotWidgetProvider.getState().page == 3 }
        val state = HotWidgetProvider.getState()
        assertEquals(8, state.items!!.size)
        assertEquals("Item 1-1", state.version)
        // The row factory reads the provider state in onCreate. Row 0's fyp text is its number 1
        // followed by the label: 1Item 1-1.
        val rows = HotListService.RemoteViewsFactoryImpl(app).apply { onCreate() }
        val row = rows.getViewAt(0).apply(app, FrameLayout(app))
        assertEquals("1Item 1-1", row.findViewById<TextView>(R.id.fyp).text.toString())
        ProxyWorker.cancel(HotNewsWorker::class.java)
    }
}
