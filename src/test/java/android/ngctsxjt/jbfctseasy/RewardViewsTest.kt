/*
 * Tests the reward widgets: the gold balance view, the two-bar cash progress, the countdown close
 * view and the winners marquee. Each test instance builds a fresh FragmentActivity and advances
 * the main looper by a given amount of time, so animations and countdowns finish inside the test.
 */
package android.ngctsxjt.jbfctseasy

import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.marquee.MarqueeStartTask
import com.mc.cpyr.lib_common.widgets.CashProgressLayout
import com.mc.cpyr.lib_common.widgets.CountDownCloseView
import com.mc.cpyr.lib_common.widgets.MySelfGoldView
import com.mc.cpyr.lib_common.widgets.marqueeview.MarqueeView
import decimal.settings.MeterPresenter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration

@RunWith(RobolectricTestRunner::class)
class RewardViewsTest {

    private val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

    /**
     * Runs every main-looper task that falls due within ms of looper time.
     */
    private fun idleFor(ms: Long) = shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms))

    @Test
    fun goldViewAddsTheCoinsAndCountsTheBalanceUp() {
        val meter = MeterPresenter.ensureModel()
        // Runs any work that ensureModel posted before the starting progress is read.
        idleFor(0)
        val before = meter.getProgress()
        val view = MySelfGoldView(activity, null)
        view.setTag(R.id.qvm, activity) // the lifecycle owner the count-up animation follows
        activity.setContentView(view)

        view.setGoldNum(1f)
        idleFor(1500)
        // The expected progress is capped at 90: a start of 10 expects 11, and a start of 89.5
        // expects 90.
        assertEquals(minOf(before + 1f, 90f), meter.getProgress(), 0.001f)
        // The text expects the uncapped sum in the meter's own format.
        assertEquals(meter.formatProgress(before + 1f), view.myselfGold.text.toString())
    }

    @Test
    fun cashProgressFillsTheFirstBarUpTo30ThenTheSecond() {
        val layout = CashProgressLayout(activity, Robolectric.buildAttributeSet().build())
        activity.setContentView(layout)
        // 40 of 100 splits as 30 on the first bar and 10 on the second, whose max is 100 − 30 =
        // 70; the max text expects the 60 still left.
        layout.mMoney = 40f
        layout.mMax = 100
        idleFor(1500)
        // Flushes pending bindings so the bars and labels show the set values.
        layout.binding.executePendingBindings()

        assertEquals(30, layout.binding.progressBar.progress)
        assertEquals(10, layout.binding.secondBar.progress)
        assertEquals(70, layout.binding.secondBar.max)
        assertEquals("40", layout.binding.label.text.toString())
        assertEquals(MeterPresenter.ensureModel().formatProgress(60f), layout.binding.maxText.text.toString())
    }

    @Test
    fun closeViewShowsItsCloseIconWhenTheCountdownEnds() {
        val view = CountDownCloseView(activity, null)
        assertFalse(view.isEnabled)
        assertEquals(View.GONE, view.closeIcon.visibility)

        // After 3.5 s of looper time the countdown is over: the view is enabled, the icon shows
        // and the text is gone.
        idleFor(3500)
        assertTrue(view.isEnabled)
        assertEquals(View.VISIBLE, view.closeIcon.visibility)
        assertEquals(View.GONE, view.text.visibility)
    }

    @Test
    fun winnerMarqueeShowsTheFirstLineAndFlips() {
        val marquee = MarqueeView<String>(activity, null)
        activity.setContentView(marquee)
        marquee.messages = listOf("first winner", "second winner")

        // Runs the start task directly on the test thread, so the first message is shown and
        // flipping has begun without idling.
        MarqueeStartTask(marquee, R.anim.e_8, R.anim.oll).run()
        assertEquals("first winner", (marquee.getChildAt(0) as TextView).text.toString())
        assertTrue(marquee.isFlipping)
    }
}
