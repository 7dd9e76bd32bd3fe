/*
 * Drives the game fragment's loading page through its progress display, its logo popup and the
 * exit dialog, ending with the host activity finishing. The fragment is committed into a
 * FrameLayout with a fixed id, and its binding is read as SplashBinding after the main looper
 * idles. Progress is pushed through the shared ProgressHolder state, so the fragment must already
 * be observing it. Each step needs the one before: the popup's button exists only after the logo
 * opened the popup, and the exit dialog only after that button.
 */
package android.ngctsxjt.jbfctseasy

import android.content.DialogInterface
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import app.feedback.main.databinding.SplashBinding
import app.feedback.ui.GameFragment
import app.sdk.progress.state.ProgressHolder
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class SettingsMoreTest {

    @Test
    fun loadingPageShowsProgressAndItsLogoPopupLeadsToTheExitDialogThatFinishesTheHost() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The container needs an id so that the transaction below can add the fragment into it;
        // the value only ties the two together.
        val host = FrameLayout(activity).apply { id = 0x7f0f0021 }
        activity.setContentView(host)
        val fragment = GameFragment()
        // commitNow attaches the fragment synchronously, so its view and binding exist after the
        // idle.
        activity.supportFragmentManager.beginTransaction().add(host.id, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        val binding = fragment.binding as SplashBinding

        // progress: the percentage and the animation frame show once it is above 0
        ProgressHolder.progressData.value = ProgressHolder.State(42)
        assertEquals("42%", binding.progressText.text.toString())
        assertEquals(View.VISIBLE, binding.progressAnim.visibility)

        // the logo opens its popup and stays off while it is open
        binding.logo.performClick()
        assertFalse(binding.logo.isEnabled)
        // Robolectric records the most recent popup window shown in the application, which is the
        // one the logo click opened.
        val popup = shadowOf(RuntimeEnvironment.getApplication()).latestPopupWindow
        assertTrue(popup.isShowing)

        // the popup's button closes it and asks whether to leave; "yes" finishes the host
        popup.contentView.findViewById<View>(R.id.hx_).performClick()
        assertFalse(popup.isShowing)
        // The exit prompt is an AppCompat AlertDialog, so its positive button can be fetched and
        // clicked directly.
        val exit = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(exit.isShowing)
        exit.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        // The idle runs anything the click posted to the main looper before isFinishing is
        // checked.
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
    }
}
