/*
 * Drives the consent flow started by PermissionHelper on a Robolectric activity, clicking through
 * the welcome dialog and then its confirm dialog. The first test checks that agreeing stores a
 * timestamp, and the second checks that two refusals send back a single false. Each test builds
 * its own activity. The dialogs are added through the fragment manager, so dialog() runs the main
 * looper before looking them up.
 */
package android.ngctsxjt.jbfctseasy

import app.media.model.DialogCallback
import app.placeholder.PlaceholderActivity
import app.session.PermissionHelper
import app.store.MmkvStore
import app.ui.text.spans.WelcomeConfirmDialog
import app.ui.text.spans.WelcomeDialog
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ConsentTest {

    private val activity = Robolectric.buildActivity(PlaceholderActivity::class.java).setup().get()

    /**
     * Runs the main looper so pending fragment transactions commit, then returns the newest
     * fragment of type T. If none is shown, last() throws, and the test fails at that step.
     */
    private inline fun <reified T> dialog(): T {
        ShadowLooper.idleMainLooper()
        return activity.supportFragmentManager.fragments.filterIsInstance<T>().last()
    }

    @Test
    fun agreeingInTheConfirmDialogStoresTheTime() {
        val results = mutableListOf<Boolean>()
        PermissionHelper.requestPermissionsForResult(activity, DialogCallback { results.add(it) })
        dialog<WelcomeDialog>().binding.disagreeButton.performClick()
        // Taken after the refusal and before the agreement, so the check shows that the confirm
        // click wrote the stored time.
        val before = System.currentTimeMillis()
        // agreeing then releases the bridge, whose route is hidden: ARouter refuses the empty path
        runCatching { dialog<WelcomeConfirmDialog>().binding.btnConfirm.performClick() }
        assertTrue(MmkvStore.getInstance().getTimestamp() >= before)
    }

    @Test
    fun refusingTwiceEndsTheConsent() {
        // requestCount is static and shared across tests; resetting it makes the two refusals
        // count from zero.
        PermissionHelper.requestCount = 0
        val results = mutableListOf<Boolean>()
        PermissionHelper.requestPermissionsForResult(activity, DialogCallback { results.add(it) })
        // Each round refuses in the welcome dialog and then cancels in the confirm dialog; the
        // second round ends the consent.
        repeat(2) {
            dialog<WelcomeDialog>().binding.disagreeButton.performClick()
            dialog<WelcomeConfirmDialog>().binding.btnCancel.performClick()
        }
        // Delivers any posted callback before checking that exactly one false came back.
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(false), results)
    }
}
