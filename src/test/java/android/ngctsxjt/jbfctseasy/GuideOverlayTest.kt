/*
 * Robolectric test that a HighlightOverlayView, given a FrameLayout through its viewGroup field,
 * removes itself from that group on its first ACTION_DOWN.
 */
package android.ngctsxjt.jbfctseasy

import android.os.SystemClock
import android.view.MotionEvent
import android.widget.FrameLayout
import app.placeholder.PlaceholderActivity
import app.ui.guide.HighlightOverlayView
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GuideOverlayTest {

    @Test
    fun highlightOverlayRemovesItselfWhenTouched() {
        val activity = Robolectric.buildActivity(PlaceholderActivity::class.java).setup().get()
        val group = FrameLayout(activity)
        activity.setContentView(group)
        val overlay = HighlightOverlayView(activity)
        assertNotNull(overlay.binding)
        // Set before the touch, because this is the group the overlay is expected to leave.
        overlay.viewGroup = group
        group.addView(overlay)
        assertEquals(1, group.childCount)
        val now = SystemClock.uptimeMillis()
        // onTouchEvent is called directly, bypassing dispatch, with a down event at (1, 1) and no
        // meta state.
        overlay.onTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        assertEquals(0, group.childCount)
    }
}
