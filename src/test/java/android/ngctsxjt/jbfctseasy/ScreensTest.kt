/*
 * Checks that DurationActivity logs its visit events under the TJManager tag and that
 * PlaceholderActivity is still open after setup.
 */
package android.ngctsxjt.jbfctseasy

import app.placeholder.PlaceholderActivity
import app.ui.DurationActivity
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class ScreensTest {

    @Test
    fun durationActivityReportsItsVisit() {
        // This route is navigated before the count is taken, so only the activity's own events are
        // counted.
        ARouter.getInstance().build("/platform/analysegdt/gdt").navigation()
        val before = ShadowLog.getLogsForTag("TJManager").size
        val activity = Robolectric.buildActivity(DurationActivity::class.java).setup().get()
        // startTime is set during the activity's setup.
        assertTrue(activity.startTime > 0)
        // one event on create, one once the activity is created
        assertEquals(before + 2, ShadowLog.getLogsForTag("TJManager").size)
    }

    @Test
    fun placeholderActivityOpens() {
        val activity = Robolectric.buildActivity(PlaceholderActivity::class.java).setup().get()
        assertTrue(!activity.isFinishing)
    }
}
