/*
 * Tests the video page holder on a plain Robolectric activity. It covers binding page data, the
 * copy and search buttons, how seeking holds a countdown and warns when offline, and how an ad
 * result arriving after release is dropped. It also covers how a preload cached in
 * SharedPreferences is restored or discarded by its expiry, and which weather block results get
 * emitted. openPage builds and binds a fresh holder per test. PreloadManager's singleton is
 * cleared by hand before each getInstance so every call re-reads the stored preload.
 */
package android.ngctsxjt.jbfctseasy

import android.app.Activity
import android.content.ClipboardManager
import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkInfo
import android.util.Base64
import android.os.Looper
import android.view.View
import android.widget.TextView
import app.common.ui.state.Event
import app.draw.video.core.main.settings.SingletonHolder
import app.draw.video.ui.DrawPageHolder
import app.draw.video.ui.PreloadManager
import com.bytedance.sdk.dp.core.vod.DPVodManager
import app.weather.provider.RepositoryProvider
import app.weather.repository.impl.OwnIpCoroutine
import app.weather.repository.impl.WeatherRepositoryHolder
import app.weather.repository.impl.commonBlock
import app.weather.result.BlockResult
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkInfo
import org.robolectric.shadows.ShadowToast
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class VideoWebTest {

    /**
     * The holder's root becomes the content view before bind so its views are attached; the bound
     * copyText is what the copy test expects to find on the clipboard.
     */
    private fun openPage(): Pair<Activity, DrawPageHolder> {
        val activity = Robolectric.buildActivity(Activity::class.java).setup().get()
        val page = DrawPageHolder(activity)
        activity.setContentView(page.rootView)
        page.bind(DrawPageHolder.PageData().apply { title = "Clip"; subtitle = "by someone"; copyText = "#clip words" }, null)
        return activity to page
    }

    @Test
    fun copyButtonPutsThePageTextOnTheClipboardAndSaysSo() {
        val (activity, page) = openPage()
        assertEquals("Clip", page.titleView.text.toString())
        page.copyButton.performClick()
        val clip = (activity.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager).primaryClip
        assertEquals("#clip words", clip!!.getItemAt(0).text.toString())
        // The toast text is read through Robolectric's shadow, which records the latest toast
        // shown.
        assertEquals("Copied", ShadowToast.getTextOfLatestToast())
    }

    @Test
    fun searchButtonOpensTheScrollingSearchBar() {
        val (_, page) = openPage()
        val search = page.searchController
        // Setting the words alone leaves the bar hidden; only the button click shows it, and the
        // marquee must be selected for a TextView marquee to scroll.
        search.setSearchWords("hot words")
        assertEquals(View.GONE, search.searchBar.visibility)
        search.showSearchButton.performClick()
        assertTrue(search.searchBarShown)
        assertEquals(View.VISIBLE, search.searchBar.visibility)
        assertEquals(View.VISIBLE, search.marqueeView.visibility)
        assertTrue(search.marqueeView.isSelected)
        assertEquals(View.GONE, search.showSearchButton.visibility)
    }

    @Test
    fun seekingHoldsTheCountdownAndWarnsWhenOfflineBeyondTheBuffer() {
        val (activity, page) = openPage()
        // A 5000 ms countdown; 1200 ms run before the seek holds it.
        page.startCountdown(5000)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1200))
        // Robolectric's shadow exposes the listener the holder registered, so touch start and stop
        // are driven directly without a real gesture.
        val listener = shadowOf(page.seekBar).onSeekBarChangeListener
        listener.onStartTrackingTouch(page.seekBar)
        assertEquals(View.VISIBLE, page.timeView.visibility)
        assertEquals(View.INVISIBLE, page.titleView.visibility)

        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // With no active network the stop-tracking handler sees the device offline; the seek
        // target is progress 500 of max 1000.
        shadowOf(cm).setActiveNetworkInfo(null)
        page.seekBar.max = 1000
        page.seekBar.progress = 500
        listener.onStopTrackingTouch(page.seekBar)
        assertEquals(View.GONE, page.timeView.visibility)
        assertEquals(View.VISIBLE, page.progressView.visibility)
        assertEquals("No network: the video can't load further", ShadowToast.getTextOfLatestToast())

        // the countdown waits while held and ends once the rest has run after it resumes
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10000))
        assertFalse(page.countdownDone)
        // Resuming through the static setter. The 10000 ms spent held did not count, so 1200 ms
        // have run: 3700 more makes 4900, below 5000, and 200 more makes 5100, which ends it.
        DrawPageHolder.setTimerPaused(page, false)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3700))
        assertFalse(page.countdownDone)
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(200))
        assertTrue(page.countdownDone)
    }

    @Test
    fun pageShowsItsFirstAdAndDropsOneThatArrivesAfterRelease() {
        val (_, page) = openPage()
        // Draining the looper lets the ad load started during bind fill the slot.
        shadowOf(Looper.getMainLooper()).idle()
        val slot = page.adController.adContainer
        assertEquals(View.VISIBLE, slot.visibility)
        assertEquals("AD", (slot.getChildAt(0) as TextView).text.toString())

        // An ad load is started, then the page is rebound and released before the looper runs, so
        // its result arrives after release; the slot must end empty with adIndex reset to -1.
        page.searchController.loadAd(3)
        page.bind(page.pageData, null)
        page.release()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(View.GONE, slot.visibility)
        assertEquals(0, slot.childCount)
        assertEquals(-1, page.searchController.adIndex)

        // After release a new loadAd still takes effect: index 3 is recorded and the ad layout
        // shows.
        page.searchController.loadAd(3)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(3, page.searchController.adIndex)
        assertEquals(View.VISIBLE, page.searchController.adLayout.visibility)
    }

    @Test
    fun preloadedVideoIsRestoredUntilItExpires() {
        val (activity, _) = openPage()
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
            ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED))
        // The setting is in kilobytes: the limit handed to the video manager is 2048 × 1024 =
        // 2097152 bytes.
        SingletonHolder.getInstance().settings.wifiPreloadSize = 2048
        val prefs = activity.getSharedPreferences("dpsdk_preload", Context.MODE_PRIVATE)
        val expiry = System.currentTimeMillis() + 3_600_000
        // The stored data is Base64-encoded JSON with group_id 7 and an expiry one hour ahead;
        // getInstance reads it only when instance is null, hence the reset before it.
        prefs.edit().putLong("time", expiry)
            .putString("data", Base64.encodeToString("{\"group_id\":7}".toByteArray(), Base64.DEFAULT)).commit()

        PreloadManager.instance = null
        val restored = PreloadManager.getInstance()
        assertEquals(7L, restored.preloadInfo.groupId)
        assertEquals(expiry, restored.expireTime)
        assertSame(restored.preloadInfo, DPVodManager.lastPreload)
        assertEquals(2048L * 1024, DPVodManager.lastSizeLimit)

        // An expiry one millisecond in the past makes the next instance drop the preload, zero its
        // expiry and remove "data" from the preferences.
        prefs.edit().putLong("time", System.currentTimeMillis() - 1).commit()
        PreloadManager.instance = null
        val expired = PreloadManager.getInstance()
        assertNull(expired.preloadInfo)
        assertEquals(0L, expired.expireTime)
        assertFalse(prefs.contains("data"))
    }

    @Test
    fun weatherBlocksEmitOnlySuccessfulDataAndTheRepositoryIsShared() = runBlocking {
        val sent = flow<Event.ValueEvent<String>> {
            commonBlock { BlockResult<String>(null, IllegalStateException("down")) }
            commonBlock { BlockResult<String>(null) }
            commonBlock { BlockResult("10.0.0.2") }
        }.toList()
        assertEquals(listOf("10.0.0.2"), sent.map { it.value })

        val holder = WeatherRepositoryHolder.appComponent.value
        // Both providers must yield the same repository object, so the holder and
        // RepositoryProvider share one instance.
        assertSame(RepositoryProvider.appComponent.value.repositoryLazy.value, holder.repository)
        val own = OwnIpCoroutine(holder).invoke()
        assertTrue(own.isSuccess)
        // The real call's outcome depends on the environment, so the test only checks that data is
        // present exactly when hasData says so.
        if (own.hasData) assertNotNull(own.data) else assertNull(own.data)
    }
}
