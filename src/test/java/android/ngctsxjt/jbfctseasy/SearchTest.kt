package android.ngctsxjt.jbfctseasy

import android.os.Bundle
import android.os.Looper
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.main.feature.browse.databinding.SearchBinding
import app.search.SearchingActivity
import app.search.fragment.SearchFragment
import com.alibaba.android.arouter.launcher.ARouter
import com.app.module.feature.ui.search.SearchViewModel
import com.base.lib.common.cache.db.CacheStore
import com.tencent.mmkv.MMKV
import com.vellafen.module.dazibao.ui.search.SearchResultFragment
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SearchTest {

    private fun idleUntil(done: () -> Boolean) {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @Test
    fun searchPageShowsTheCachedHotWordsAndAChipOpensItsResultPage() {
        // hot words stored less than an hour ago are used as they are (their cache key is hidden: "")
        CacheStore.instance.put("", """[{"keyword":"weather"},{"keyword":"football"}]""")
        val start = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        ARouter.getInstance().build("/dazibao/page/searching").navigation(start)
        val intent = shadowOf(start).nextStartedActivity
        val page = Robolectric.buildActivity(SearchingActivity::class.java, intent).setup().get()

        val search = page.supportFragmentManager.findFragmentById(page.fragmentContainerId) as SearchFragment
        val binding = search.binding as SearchBinding
        idleUntil { search.adapter.itemCount == 2 }
        binding.resultList.measure(0, 0)
        binding.resultList.layout(0, 0, 1000, 1000)
        val chips = (0 until binding.resultList.childCount).map { (binding.resultList.getChildAt(it) as TextView) }
        assertEquals(setOf("weather", "football"), chips.map { it.text.toString() }.toSet())

        // tapping a chip searches it: the box shows the word and the result page loads it
        chips.first { it.text.toString() == "football" }.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("football", binding.searchInput.text.toString())
        val result = page.supportFragmentManager.findFragmentById(page.fragmentContainerId) as SearchResultFragment
        assertEquals("football", result.searchKey)
        // the search address's prefix is hidden, so the page loads the word alone
        assertEquals("football", shadowOf(result.getBinding().webView).lastLoadedUrl)
    }

    @Test
    fun staleHotWordsAreKeptWhenTheirFetchIsRefused() {
        CacheStore.instance.put("", """[{"keyword":"news"}]""")
        // stored two hours ago: the page fetches new words, but their service's base address is hidden
        // (empty) and Retrofit refuses it, so the stale words stay
        MMKV.defaultMMKV().encode("#time", System.currentTimeMillis() - 2 * 3600_000L)
        val words = runBlocking { SearchViewModel().getDefaultKeywords() }
        assertEquals(listOf("news"), words.map { it.text })
    }

    @Test
    fun aRestoredSearchPageKeepsItsPagesAndBackClosesIt() {
        // the pages' state is saved as on a rotation; stopping the old page would fail at a hidden
        // service name, so a new page is made from that state
        fun restore(open: (SearchingActivity) -> Unit): SearchingActivity {
            val saved = Bundle()
            val old = Robolectric.buildActivity(SearchingActivity::class.java).setup()
            open(old.get())
            shadowOf(Looper.getMainLooper()).idle()
            old.saveInstanceState(saved)
            return Robolectric.buildActivity(SearchingActivity::class.java).setup(saved).get()
        }
        val withResult = restore { it.addFragment(SearchResultFragment().apply { arguments = Bundle() }) }
        assertTrue(withResult.supportFragmentManager.findFragmentById(withResult.fragmentContainerId) is SearchResultFragment)

        val home = restore {}
        assertTrue(home.supportFragmentManager.findFragmentById(home.fragmentContainerId) is SearchFragment)
        home.onBackPressed()
        assertTrue(home.isFinishing)
    }
}
