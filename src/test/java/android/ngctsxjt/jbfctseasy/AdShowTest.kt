/*
 * Covers three ways an ad is shown. AdLauncher.launch refuses and reports AdStatus.ERROR when
 * preload is off and nothing is cached, but starts AdActivity when preload is on.
 * DialogHelper.showDialog reports a result and leaves no fragment behind. The start-hook launcher
 * starts AdActivity only once its screen is resumed. No ad SDK resolver is set up, so both the ad
 * page and the dialog end with ERROR here.
 */
package android.ngctsxjt.jbfctseasy

import ad.dialog.AdLauncher
import app.ads.callback.AdLauncher as StartHookLauncher
import ad.dialog.DialogHelper
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.media.model.DialogCallback
import com.vellafen.api.biz.ad.AdActivity
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdShowTest {

    @Test
    fun adLauncherOpensTheAdPageOnlyWhenAllowedAndHandsBackTheResult() {
        val app = RuntimeEnvironment.getApplication()
        val results = mutableListOf<AdStatus>()
        // without preload the ad must be cached: nothing is, so no page and an error
        assertFalse(AdLauncher.launch(app, AdActivity.AdParams("reward"), false, DialogCallback { results.add(it) }))
        assertEquals(listOf(AdStatus.ERROR), results)
        assertTrue(AdLauncher.launch(app, AdActivity.AdParams("reward"), true, DialogCallback { results.add(it) }))
        // nextStartedActivity removes and returns the intent the launcher recorded on the
        // application. That intent then builds the page, so the page receives the same extras.
        val intent: Intent = shadowOf(app).nextStartedActivity
        assertEquals(AdActivity::class.java.name, intent.component!!.className)
        val page = Robolectric.buildActivity(AdActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        // no ad SDK resolver is set in this test: the loader's error closes the page
        assertEquals(AdStatus.ERROR, results.last())
        assertTrue(page.isFinishing)
    }

    @Test
    fun theAdDialogShowsAndReportsItsResult() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val results = mutableListOf<AdStatus>()
        // The callback keeps only the status of each result, and only the first reported status is
        // checked.
        DialogHelper.showDialog("reward", activity.supportFragmentManager, callback = DialogCallback { results.add(it.status) })
        ShadowLooper.idleMainLooper()
        assertEquals(AdStatus.ERROR, results.first())
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun theStartHookOpensTheAdPageOnlyOnAResumedScreen() {
        val app = RuntimeEnvironment.getApplication()
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).create().start()
        // The screen is created and started but not resumed, so no activity is started. After
        // resume, the intent is read from the screen's own shadow.
        StartHookLauncher.showAd(screen.get())
        assertEquals(null, shadowOf(app).nextStartedActivity)
        screen.resume()
        StartHookLauncher.showAd(screen.get())
        assertEquals(AdActivity::class.java.name, shadowOf(screen.get()).nextStartedActivity.component!!.className)
    }
}
