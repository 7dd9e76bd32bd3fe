/*
 * Checks that the reward popup opens, and that tapping its close view emits -2 once, leaves no
 * visible dialog and raises EventTracker.prepared by exactly one.
 */
package android.ngctsxjt.jbfctseasy

import androidx.fragment.app.FragmentActivity
import app.settings2.EventTracker
import app.ui.dialog2.AdRewardDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdRewardPopupTest {

    @Test
    fun rewardPopupShowsAndReturnsCloseCode() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val popup = AdRewardDialog()
        val codes = mutableListOf<Int>()
        popup.showForResult(activity.supportFragmentManager, "reward").subscribe { codes.add(it) }
        // the animation's name is hidden (""): its failed load stays queued on the main looper, not idled here
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(popup.dialog!!.isShowing)

        // The counter is read just before the click, so the +1 check counts only this close,
        // whatever earlier tests left in it.
        val closes = EventTracker.prepared
        popup.mBinding.ivClose.performClick()
        activity.supportFragmentManager.executePendingTransactions()

        assertEquals(listOf(-2), codes)
        // After dismissal the fragment may no longer hold a dialog, so the check accepts either a
        // null dialog or one that is not showing.
        assertTrue(popup.dialog == null || !popup.dialog!!.isShowing)
        assertEquals(closes + 1, EventTracker.prepared)
    }
}
