/*
 * Robolectric test that hosts a video feed page in a bare FragmentActivity and hands it a
 * two-entry JSON array. It then checks three things: both entries are listed, an entry's search
 * words launch the search page, and an ad entry's play can be retried. Each check reads state the
 * page exposes after the main looper has been idled.
 */
package android.ngctsxjt.jbfctseasy

import android.os.Looper
import android.view.View
import androidx.fragment.app.FragmentActivity
import app.draw.video.ui.DrawVideoPage
import app.draw.video.ui.PreloadManager
import com.bytedance.sdk.dp.act.DPSearchActivity
import org.json.JSONArray
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DrawVideoTest {

    @Test
    fun pageListsTheFeedOpensSearchForTheWordsAndRetriesAFailedAdPlay() {
        PreloadManager.instance = null // no preloaded video: the feed alone is listed
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = DrawVideoPage()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        page.showFeed(JSONArray("""[
            {"group_id": 11, "title": "First clip", "search_words": "cats", "feed_type": "video"},
            {"group_id": 12, "title": "Ad clip", "feed_type": "ads"}]"""))
        // showFeed leaves work on the main looper. Idling runs it, so the pager's adapter and
        // holders exist before they are read.
        shadowOf(Looper.getMainLooper()).idle()

        // Two entries in, two pages out: the "ads" entry is listed as a page too.
        assertEquals(2, page.viewPager.adapter!!.count)
        val first = page.adapter.holders.get(0)
        assertEquals("First clip", first.titleView.text.toString())
        assertEquals(View.GONE, page.binding.drawLoading.visibility)

        // The search words open the search page with those words.
        first.searchController.marqueeView.performClick()
        // Robolectric records started activities instead of launching them, and
        // nextStartedActivity returns the intent the click sent.
        val search = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(DPSearchActivity::class.java.name, search.component!!.className)
        assertEquals("cats", search.getStringExtra(DPSearchActivity.EXTRA_WORDS))

        // The ad page plays its ad; after a failed play its retry plays it again.
        val adPage = page.adapter.holders.get(1)
        val ad = adPage.currentAd
        assertNotNull(ad)
        // The ad has played once just from its page being shown. The retry must raise the count to
        // 2, finish the search controller once and leave the ad layout visible.
        assertEquals(1, ad.playCount)
        assertTrue(adPage.searchController.adDisplayed)
        ad.retry()
        assertEquals(2, ad.playCount)
        assertEquals(1, adPage.searchController.finishCount)
        assertEquals(View.VISIBLE, adPage.searchController.adLayout.visibility)
    }
}
