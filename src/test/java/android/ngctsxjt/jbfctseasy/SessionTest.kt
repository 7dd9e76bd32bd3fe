/*
 * Tests AccountSession start-up and the lifecycle of JitterAnimHelper's animator. Without a
 * published ad list, neither the observer nor a plain start runs the session; a forced start
 * answers the callback once and clears it. The jitter animator runs until its activity is
 * destroyed.
 */
package android.ngctsxjt.jbfctseasy

import ad.request.loader.impl.QueryBuilder
import android.view.View
import androidx.activity.ComponentActivity
import app.ui.anim.JitterAnimHelper
import app.media.model.DialogCallback
import app.media.model.TaggedValue
import app.session.AccountSession
import app.session.SessionObserver
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SessionTest {

    @Test
    fun sessionWaitsForTheAdListThenStartsAndAnswersItsCallback() {
        val session = AccountSession()
        val answers = mutableListOf<Boolean>()
        // Records every answer, so a second answer would show up in the list.
        session.resultCallback = DialogCallback { answers.add(it) }
        // no ad list has been published yet: a change seen by the observer does not start the session
        assertNull(QueryBuilder.getInstance().conditions.get())
        // A changed value passed to the observer by hand.
        SessionObserver<Any>(session).onChanged(TaggedValue(0, "changed", null))
        assertTrue(answers.isEmpty())
        assertFalse(session.startSession("uid"))
        // skipping the checks starts it: the callback hears true once and is released
        assertTrue(session.startSession("uid", true))
        assertEquals(listOf(true), answers)
        assertNull(session.resultCallback)
    }

    @Test
    fun jitterAnimationRunsUntilItsScreenIsDestroyed() {
        val controller = Robolectric.buildActivity(ComponentActivity::class.java).setup()
        val view = View(controller.get())
        // The animator is tied to the activity's lifecycle, so destroying the activity stops it.
        val animator = JitterAnimHelper.createJitterAnimator(view, controller.get().lifecycle)
        assertTrue(animator.getAnimator().isStarted)
        controller.destroy()
        assertFalse(animator.getAnimator().isStarted)
    }
}
