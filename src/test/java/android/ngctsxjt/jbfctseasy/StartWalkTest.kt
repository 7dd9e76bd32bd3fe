/*
 * Walks LaunchActivity's consent screens with real touch events rather than performClick. For each
 * control it checks that the control lies fully on the screen and that a touch at its centre
 * reaches it. shown looks the id up in dialog windows first, then in the activity window. hit
 * mirrors touch dispatch by returning the topmost visible clickable view under a point. tap sends
 * a down and an up at the view's centre through the root view, then idles the looper.
 * stopConsentWork runs after each test.
 */
package android.ngctsxjt.jbfctseasy

import android.graphics.Rect
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentActivity
import app.startup4.LaunchActivity
import app.store.MmkvStore
import app.ui.text.spans.WelcomeConfirmDialog
import app.ui.text.spans.WelcomeDialog
import com.alibaba.android.arouter.exception.HandlerException
import org.junit.After
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowLooper

/** The ways in by touch from the first screen, on a phone of 360 by 740 dp, drawn as a device draws. */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h740dp-xhdpi")
class StartWalkTest {

    @After
    fun tearDown() = stopConsentWork()

    @Test
    fun fromTheLaunchEachConsentControlIsShownAndTakesItsTouch() {
        val activity = Robolectric.buildActivity(LaunchActivity::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        shown(activity, R.id.message_view)
        touch(activity, R.id.disagree_button)
        assertTrue(activity.supportFragmentManager.fragments.last() is WelcomeConfirmDialog)
        shown(activity, R.id.tv_content)
        touch(activity, R.id.btn_cancel)
        assertTrue(activity.supportFragmentManager.fragments.last() is WelcomeDialog)
        val agree = shown(activity, R.id.agree_button)
        // Taken before the tap, so the stored timestamp must be at or after it.
        val before = System.currentTimeMillis()
        // agreeing stores the time, then releases the bridge, whose route is hidden: ARouter refuses the empty path
        assertThrows(HandlerException::class.java) { tap(agree) }
        assertTrue(MmkvStore.getInstance().getTimestamp() >= before)
    }

    /** The view is on the screen, not 0 px, and no other view takes a touch at its centre. */
    private fun shown(activity: FragmentActivity, id: Int): View {
        // Dialog windows are searched before the activity window, so a dialog's view wins when
        // both hold the id.
        val view = activity.supportFragmentManager.fragments.mapNotNull { (it as? DialogFragment)?.dialog?.window?.decorView }
            .plus(activity.window.decorView).firstNotNullOf { it.findViewById<View>(id) }
        val place = IntArray(2).also { view.getLocationOnScreen(it) }
        val bounds = Rect(place[0], place[1], place[0] + view.width, place[1] + view.height)
        val metrics = view.resources.displayMetrics
        // The bounds must be non-empty and inside the display. At 360 dp and xhdpi the display is
        // 720 px wide, so a view reaching x 730 fails.
        assertTrue("$bounds of ${view.resources.getResourceEntryName(id)}", !bounds.isEmpty &&
            Rect(0, 0, metrics.widthPixels, metrics.heightPixels).contains(bounds))
        val window = IntArray(2).also { view.getLocationInWindow(it) }
        val x = window[0] + view.width / 2f
        val y = window[1] + view.height / 2f
        val hit = hit(view.rootView, x, y)
        // && binds tighter than ||. The check passes when nothing clickable is under the centre
        // and the view itself is not clickable, or when the hit view is the view or one of its
        // descendants.
        assertTrue("a touch on ${view.resources.getResourceEntryName(id)} reaches $hit",
            hit == null && !view.isClickable || generateSequence(hit) { it.parent as? View }.any { it === view })
        return view
    }

    /**
     * Window coordinates throughout. Returns null for a hidden view or a point outside it.
     * Children are tried from last to first, since later children lie on top. The deepest
     * clickable view under the point wins, and a non-clickable leaf falls back to its parent.
     */
    private fun hit(view: View, x: Float, y: Float): View? {
        val place = IntArray(2).also { view.getLocationInWindow(it) }
        if (view.visibility != View.VISIBLE || x < place[0] || y < place[1] ||
            x >= place[0] + view.width || y >= place[1] + view.height) return null
        if (view is ViewGroup) for (i in view.childCount - 1 downTo 0) hit(view.getChildAt(i), x, y)?.let { return it }
        return view.takeIf { it.isClickable }
    }

    private fun touch(activity: FragmentActivity, id: Int) = tap(shown(activity, id))

    private fun tap(view: View) {
        val place = IntArray(2).also { view.getLocationInWindow(it) }
        val x = place[0] + view.width / 2f
        val y = place[1] + view.height / 2f
        val time = SystemClock.uptimeMillis()
        // Both events use window coordinates because they are dispatched from the root view; the
        // up comes 50 ms after the down.
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time, MotionEvent.ACTION_DOWN, x, y, 0))
        view.rootView.dispatchTouchEvent(MotionEvent.obtain(time, time + 50, MotionEvent.ACTION_UP, x, y, 0))
        ShadowLooper.idleMainLooper()
    }
}
