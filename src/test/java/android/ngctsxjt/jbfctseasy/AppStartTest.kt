/*
 * Runs the application under Robolectric and checks what its start leaves behind and what the
 * launch screens do. The first test reads the bootstrap flags and the route table, then opens
 * LaunchActivity and searches its views for the app name. The second gives consent and opens a
 * launch screen whose target only sets a flag, then checks how far its startup step got. Consent
 * work is stopped after each test.
 */
package android.ngctsxjt.jbfctseasy

import android.widget.TextView
import ad.request.loader.impl.QueryBuilder
import app.activity.ActivityTracker
import app.analyse.gdt.GdtAnalyseInit
import app.bootstrap.AppBootstrap
import app.launch.steps.SplashFragment
import app.lifecycle3.ActivityLifecycleManager
import app.media.model.TaggedValue
import app.startup4.LaunchActivity
import com.alibaba.android.arouter.core.LogisticsCenter
import com.alibaba.android.arouter.launcher.ARouter
import com.vellafen.openlib.ui.SimpleStartupActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AppStartTest {

    @After
    fun tearDown() = stopConsentWork()

    @Test
    fun programStartsAndShowsTheLaunchScreen() {
        val app = RuntimeEnvironment.getApplication()
        assertTrue(app is App)
        // the start chain ran: bootstrap, routes, activity tracking
        assertTrue(AppBootstrap.isInitialized)
        assertFalse(AppBootstrap.isAgreed())
        // LogisticsCenter.completion fills the postcard's destination from the registered route
        // table, so a matching destination shows the analytics route was registered during start.
        val postcard = ARouter.getInstance().build("/platform/analysegdt/gdt")
        LogisticsCenter.completion(postcard)
        assertEquals(GdtAnalyseInit::class.java, postcard.destination)

        // The count is read before the activity is built, so the check below holds however many
        // activities earlier tests started.
        val started = ActivityLifecycleManager.instance.startedCount
        val controller = Robolectric.buildActivity(LaunchActivity::class.java).setup()
        ShadowLooper.idleMainLooper()
        val activity = controller.get()
        val title = activity.window.decorView.findViewById<android.view.View>(android.R.id.content)
            .let { findText(it, app.getString(R.string.app_name)) }
        assertTrue("launch layout shows the app name", title)
        assertEquals(started + 1, ActivityLifecycleManager.instance.startedCount)
        assertEquals(true, ActivityTracker.instance.resumedState.value)
    }

    /** A launch screen whose target is a flag (LaunchActivity's target is a hidden route, which ends the app). */
    class SplashHost : SimpleStartupActivity() {
        /**
         * launchTarget sets this flag, so the test can see that the launch went on without
         * starting a real target activity.
         */
        var opened = false
        override fun requiredPermissions() = arrayOf<String>()
        override fun setupWindow() {}
        override fun launchTarget(): Int = 0.also { opened = true }
    }

    @Test
    fun afterConsentTheLaunchShowsTheSplashPageWhichEndsWithoutAnAdAndTheLaunchGoesOn() {
        startWorkManager()
        AppBootstrap.agree()
        // the ad positions failed to load: the splash page gets no ad (other tests' positions are given back)
        val published = QueryBuilder.getInstance().conditions.latest()
        QueryBuilder.getInstance().conditions.value = TaggedValue(-1)
        val host = Robolectric.buildActivity(SplashHost::class.java).setup().get()
        ShadowLooper.idleMainLooper()
        QueryBuilder.getInstance().conditions.value = published
        assertEquals(3, host.startupStep.session.step)
        assertTrue(host.supportFragmentManager.fragments.none { it is SplashFragment })
        assertTrue(host.opened && host.isFinishing)
    }

    /**
     * Walks the view tree depth first and returns true at the first TextView whose text equals the
     * given string exactly; views that are neither a TextView nor a ViewGroup count as no match.
     */
    private fun findText(view: android.view.View, text: String): Boolean = when (view) {
        is TextView -> view.text.toString() == text
        is android.view.ViewGroup -> (0 until view.childCount).any { findText(view.getChildAt(it), text) }
        else -> false
    }
}
