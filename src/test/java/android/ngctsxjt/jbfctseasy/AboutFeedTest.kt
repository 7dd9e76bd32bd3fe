/*
 * Robolectric tests for the about page's feedback entry and for GuideHelper. The first clicks the
 * entry, catches the route failure through the default uncaught-exception handler and checks the
 * launch options left in RouteRegistry; the second checks that a guide waits until its view is
 * laid out.
 */
package android.ngctsxjt.jbfctseasy

import android.util.Base64
import android.view.View
import app.bootstrap.AppBootstrap
import app.guide.GuideHelper
import app.placeholder.PlaceholderActivity
import app.platform.sdk.base.data.registry.RouteRegistry
import app.router.navigate.RouteLauncher
import androidx.lifecycle.lifecycleScope
import com.vellafen.openlib.ui.about.AboutFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AboutFeedTest {

    @Test
    fun feedbackEntryHandsTheAppIdsToTheFeedbackPage() {
        val activity = Robolectric.buildActivity(PlaceholderActivity::class.java).setup().get()
        val about = AboutFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, about).commitNow()
        // the page's route is a hidden string: ARouter refuses the empty path once the options are handed over
        // (caught here instead of by the app's crash handler, which would end the process)
        var refused: Throwable? = null
        val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
        // Swapped in just for the click and restored in finally, so later tests keep the app's own
        // handler.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> refused = e }
        try {
            about.requireView().findViewById<View>(R.id.about_feedback).performClick()
            // Runs whatever the click posted to the main looper before the result is checked.
            ShadowLooper.idleMainLooper()
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        }
        assertTrue(refused.toString(), refused?.message?.contains("Parameter is invalid") == true)
        val options = RouteRegistry.instance!!.get("") as RouteLauncher.LaunchOptions
        // The expected pages value is the three app ids, each after an '=', encoded as URL-safe
        // Base64 without line breaks; for ids a, b and c the text before encoding is =a=b=c.
        val query = "=" + AppBootstrap.logger2 + "=" + AppBootstrap.projectId + "=" + AppBootstrap.lsn
        val encoded = Base64.encodeToString(query.toByteArray(), Base64.URL_SAFE or Base64.NO_WRAP)
        assertEquals(encoded, options.pages)
    }

    @Test
    fun guideHelperWaitsForTheViewToBeLaidOut() {
        val activity = Robolectric.buildActivity(PlaceholderActivity::class.java).setup().get()
        val view = View(activity)
        var shown = false
        GuideHelper.showGuide(activity.lifecycleScope, view) { shown = true }
        ShadowLooper.idleMainLooper()
        // Before layout the view has no size, so the guide must not appear even with the looper
        // idle.
        assertTrue(!shown)
        view.layout(0, 0, 10, 10)
        // Layout alone is not enough: the looper is advanced 100 ms so the guide's posted work can
        // run.
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        assertTrue(shown)
    }
}
