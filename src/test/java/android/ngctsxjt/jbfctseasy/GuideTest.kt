/*
 * Robolectric test of the guide overlay. ShowAnimatorLambda shows a guide around a button through
 * a GuideController. The test taps the mask that the guide puts on the decor view, once outside
 * and once inside the highlight, and then lets five seconds pass for the guide to go.
 */
package android.ngctsxjt.jbfctseasy

import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.FrameLayout
import app.guide.overlay.GuideController
import app.guide.overlay.ShowAnimatorLambda
import app.placeholder.PlaceholderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class GuideTest {

    /**
     * Sends a down and an up at the same point and time through dispatchTouchEvent, so the view's
     * own touch handling decides what the tap does.
     */
    private fun tap(view: View, x: Float, y: Float) {
        val now = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_DOWN, x, y, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(now, now, MotionEvent.ACTION_UP, x, y, 0))
    }

    @Test
    fun guideHighlightsTheViewPassesTheTapOnAndGoesAfterFiveSeconds() {
        val activity = Robolectric.buildActivity(PlaceholderActivity::class.java).setup().get()
        val target = Button(activity)
        var clicks = 0
        target.setOnClickListener { clicks++ }
        activity.setContentView(FrameLayout(activity).apply { addView(target, FrameLayout.LayoutParams(200, 100)) })
        // Lets the first layout run, so the button has a window position before the guide reads
        // it.
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)

        val controller = GuideController()
        ShowAnimatorLambda(controller, target, activity).invoke()
        ShadowLooper.idleMainLooper(100, TimeUnit.MILLISECONDS)
        val guide = controller.guide!!
        assertTrue(guide.isShowing)
        val decor = activity.window.decorView as ViewGroup
        // The mask is taken to be the decor view's last child, the view the guide added.
        val mask = decor.getChildAt(decor.childCount - 1)

        // a tap outside the highlight does nothing; one inside clicks the highlighted view
        val at = IntArray(2).also { target.getLocationInWindow(it) }
        val own = IntArray(2).also { mask.getLocationInWindow(it) }
        // The offsets turn the button's window position into mask coordinates. Adding 300 lands
        // outside the 200x100 button; adding 10 lands inside it.
        tap(mask, (at[0] - own[0] + 300).toFloat(), (at[1] - own[1] + 300).toFloat())
        assertEquals(0, clicks)
        tap(mask, (at[0] - own[0] + 10).toFloat(), (at[1] - own[1] + 10).toFloat())
        assertEquals(1, clicks)
        assertTrue(guide.isShowing)

        // Five seconds of looper time must dismiss the guide and take the mask off the decor view.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertFalse(guide.isShowing)
        assertEquals(-1, decor.indexOfChild(mask))
    }
}
