/*
 * Lays out a RecyclerView of three refresh ranges through ProductAdapter and checks each row's
 * progress-text colour and action button. The list is measured and laid out by hand so that all
 * three view holders exist before they are read.
 */
package android.ngctsxjt.jbfctseasy

import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.view.View
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import app.ui.product.adapter.ProductAdapter
import lottery.ad.ui.config.RefreshConfig.RefreshItem
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RangeListTest {

    @Test
    fun rangeListMarksDoneRangesAndOnlyTheActiveOneCanBeTaken() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        activity.setContentView(list)
        list.adapter = ProductAdapter(
            mutableListOf(
                RefreshItem(start = 1, count = 3, end = 3, active = false), // done
                RefreshItem(start = 4, count = 5, end = 2, active = true), // running, can be taken
                RefreshItem(start = 9, count = 5, end = 1, active = false), // not reached yet
            )
        )
        // Without this explicit measure and layout no rows are bound, so
        // findViewHolderForAdapterPosition would return null and row() would throw.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        fun row(i: Int) = list.findViewHolderForAdapterPosition(i)!!.itemView
        // single() fails the test if the adapter sets no ForegroundColorSpan on the progress text,
        // or more than one.
        fun colour(i: Int) = (row(i).findViewById<TextView>(R.id.tv_progress).text as Spanned)
            .let { it.getSpans(0, it.length, ForegroundColorSpan::class.java).single().foregroundColor }

        // The done range gets the complete colour and the running one the progress colour; the
        // third row's colour is not checked.
        assertEquals(ContextCompat.getColor(activity, R.color.color_range_complete), colour(0))
        assertEquals(ContextCompat.getColor(activity, R.color.color_range_progress), colour(1))
        // Only the row with active = true has an enabled button, whether the other rows are done
        // or not yet reached.
        assertFalse(row(0).findViewById<View>(R.id.btn_action).isEnabled)
        assertTrue(row(1).findViewById<View>(R.id.btn_action).isEnabled)
        assertFalse(row(2).findViewById<View>(R.id.btn_action).isEnabled)
    }
}
