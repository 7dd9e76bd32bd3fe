/*
 * Robolectric tests of two fly-animation entry points that share one scenario. Two 40x40 views sit
 * on a FrameLayout, an animation is started between them, and the listener's events are recorded
 * in order.
 */
package android.ngctsxjt.jbfctseasy

import android.animation.Animator
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import app.splash.anim.FlyAnimHelper
import app.splash.anim.ViewFlyAnimator
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class FlyAnimTest {

    /**
     * Runs the given start call and checks four things. Two flying views are added, "start" comes
     * first and "end" last with at least one update, and the container is back to its two children
     * once the looper has run for 2 seconds.
     */
    private fun flyTwo(start: (FrameLayout, View, View, FlyAnimHelper.AnimListener) -> Unit) {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        val from = View(activity)
        val to = View(activity)
        container.addView(from, FrameLayout.LayoutParams(40, 40))
        // The margins place the target at (200, 300), so the flight covers a real distance from
        // the origin view.
        container.addView(to, FrameLayout.LayoutParams(40, 40).apply { leftMargin = 200; topMargin = 300 })
        activity.setContentView(container)
        val events = mutableListOf<String>()
        start(container, from, to, object : FlyAnimHelper.AnimListener {
            override fun onAnimationStart(animation: Animator) { events.add("start") }
            override fun onAnimationEnd(animation: Animator) { events.add("end") }
            override fun update(progress: Float) { events.add("update") }
        })
        // the two flying icons sit on the container while they fly
        assertEquals(4, container.childCount)
        // The checks below need both animations to finish within these 2 seconds of looper time.
        // The final child count shows the flying views were removed.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals("start", events.first())
        assertTrue(events.contains("update"))
        assertEquals("end", events.last())
        assertEquals(2, container.childCount)
    }

    @Test
    fun anIconFliesFromOneViewToTheOtherAndGoes() {
        flyTwo { container, from, to, listener -> FlyAnimHelper.startFlyAnimation(container, from, to, 2, listener) }
    }

    @Test
    fun thePhraseFlyAnimatorTellsItsListenerToo() {
        flyTwo { container, from, to, listener -> ViewFlyAnimator.startFlyAnimations(container, from, to, 2, listener) }
    }
}
