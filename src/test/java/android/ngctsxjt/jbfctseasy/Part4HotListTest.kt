package android.ngctsxjt.jbfctseasy

import android.content.Intent
import android.os.Looper
import android.view.View
import app.core.common.module.fragment.ProviderRegistry
import app.file.util.PrefsStore
import app.hot.input.listener.ListFragment
import app.media.model.TaggedValue
import app.news.model.NewsCacheKey
import app.payload.parcel.AuthConfig
import app.payload.parcel.MediaPayload
import com.vellafen.apiimpl.news.ui.hot.HotNewsActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class Part4HotListTest {

    private fun openHotList(word: String): ListFragment {
        // Hidden keys are all "", so a value of another type stored by an earlier test would collide.
        PrefsStore.prefs.edit().remove("").commit()
        // the extras' keys are hidden (all ""): the word is the list's title and its search word
        val intent = Intent(RuntimeEnvironment.getApplication(), HotNewsActivity::class.java).putExtra("", word)
        val activity = Robolectric.buildActivity(HotNewsActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()
        return activity.supportFragmentManager.fragments.filterIsInstance<ListFragment>().single()
    }

    @Test
    fun hotListShowsTheFeedNewsOfTheHotWordWithAdSlots() {
        // the news config comes from a server whose address is hidden: the feed is set here
        val config = AuthConfig("hot")
        config.url = "feed"
        ProviderRegistry.instance.results.value = TaggedValue(0, null, config)

        val fragment = openHotList("Hot word")
        waitFor { fragment.presenter.items.isNotEmpty() }
        val binding = fragment.binding
        assertEquals("Hot word", binding.tvTitle.text.toString())
        assertEquals("Hot word", fragment.getViewModel().searchQuery)
        val items = fragment.presenter.items
        assertEquals(10, items.count { it is MediaPayload })
        assertTrue(items.any { it is NewsCacheKey })
        assertEquals(items.size, binding.recyclerView.adapter!!.itemCount)
        assertEquals(false, binding.refreshLayout.isRefreshing)
        assertEquals(View.GONE, binding.emptyState.emptyView.visibility)
    }

    @Test
    fun hotListShowsItsEmptyViewWithoutAFeed() {
        ProviderRegistry.instance.results.value = null
        val fragment = openHotList("Hot word")
        val binding = fragment.binding
        waitFor { binding.emptyState.emptyView.visibility == View.VISIBLE }
        assertTrue(fragment.presenter.items.isEmpty())
        // the back mark closes the page
        binding.ivBack.performClick()
        assertTrue(fragment.requireActivity().isFinishing)
    }
}
