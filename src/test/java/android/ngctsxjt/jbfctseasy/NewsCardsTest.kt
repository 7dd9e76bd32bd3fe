/*
 * Binds MediaPayload items through two delegates registered on a MultiTypeAdapter and checks what
 * the rows show under Robolectric. The show helper hosts the adapter in a RecyclerView inside a
 * started FragmentActivity. It then forces one measure and layout pass and drains the main looper,
 * so rows and view holders exist before any assertion runs. The font-scale test repeats that pass
 * after a click, so the list rebinds the changed item before its new state is read.
 */
package android.ngctsxjt.jbfctseasy

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.feed.adapter.click.FontScaleAdapter
import app.feed.adapter.click.ItemDelegate
import app.payload.parcel.MediaPayload
import app.payload.parcel.ViewBundle
import com.drakeet.multitype.MultiTypeAdapter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class NewsCardsTest {

    /**
     * Returns the list already laid out, so callers can query its children and view holders
     * directly without waiting.
     */
    private fun show(adapter: MultiTypeAdapter): RecyclerView {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(activity)
        list.layoutManager = LinearLayoutManager(activity)
        // With no item animator, a rebind after a data change is applied directly, with no
        // animating copy of the row left among the children.
        list.itemAnimator = null
        list.adapter = adapter
        activity.setContentView(list)
        // An explicit exact measure and layout makes the list create its rows now; the 2000-pixel
        // height leaves room for both news rows.
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        // Runs work posted to the main thread during binding before the list is handed back.
        shadowOf(Looper.getMainLooper()).idle()
        return list
    }

    @Test
    fun newsRowsShowTheirTextAndHandTheirViewsToTheTracker() {
        val tracked = mutableListOf<ViewBundle>()
        // Each item gets its own tracker lambda, and each lambda adds its ViewBundle to the shared
        // tracked list, so the list's size counts binds across both rows.
        val news = (1..2).map { n ->
            MediaPayload().apply {
                label = "Title $n"; targetUrl = "source $n"; summary = "Summary $n"
                tracker = app.media.model.DialogCallback { tracked.add(it) }
            }
        }
        val adapter = MultiTypeAdapter(news)
        adapter.register(MediaPayload::class.java, ItemDelegate("feed"))
        val list = show(adapter)

        // Two children means both items were bound and laid out.
        assertEquals(2, list.childCount)
        val row = list.getChildAt(1)
        assertEquals("Title 2", row.findViewById<TextView>(R.id.news_label).text.toString())
        assertEquals("source 2", row.findViewById<TextView>(R.id.news_url).text.toString())
        assertEquals("Summary 2", row.findViewById<TextView>(R.id.news_summary).text.toString())
        // One bundle per bound row: two rows give two entries, and index 1 comes from the second
        // row, whose bundle carries the name given to ItemDelegate and three primary views.
        assertEquals(2, tracked.size)
        assertEquals("feed", tracked[1].title)
        assertEquals(3, tracked[1].primaryViews.size)
    }

    @Test
    fun tappingAFontScaleRowMarksItAndHidesIt() {
        val item = MediaPayload().apply { label = "Bigger text" }
        val adapter = MultiTypeAdapter(listOf(item))
        adapter.register(MediaPayload::class.java, FontScaleAdapter("font"))
        val list = show(adapter)
        // The cast to the concrete holder type fails the test if another delegate had been picked
        // for the item.
        val binding = (list.findViewHolderForAdapterPosition(0) as FontScaleAdapter.FontScaleViewHolder).binding
        assertEquals("Bigger text", binding.labelView.text.toString())
        assertEquals(View.VISIBLE, binding.container.visibility)

        // The click changes the item, so another layout pass and looper drain are needed before
        // the rebound row can be read.
        binding.container.performClick()
        list.measure(View.MeasureSpec.makeMeasureSpec(1000, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(2000, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1000, 2000)
        shadowOf(Looper.getMainLooper()).idle()
        // The click sets visible on the payload itself, not only on the view.
        assertTrue(item.visible)
        // The holder is looked up again because the rebind may have put the item in a different
        // holder.
        val after = (list.findViewHolderForAdapterPosition(0) as FontScaleAdapter.FontScaleViewHolder).binding
        assertEquals(View.GONE, after.container.visibility)
        assertEquals(View.GONE, after.labelView.visibility)
    }
}
