/*
 * Covers the hidden debug console. PasswordPrompt counts its run() calls and shows a masked
 * password dialog on the eighth. A correct entry sets a flag in its key-value store and opens
 * ProgressDialogFragment. That fragment's check box toggles a debug flag, and its secondary button
 * opens a list of the app's assets. Once the flag is stored, eight runs open the console without
 * asking. CheckedChangeHandler is checked on its own for storing the blocked setting.
 */
package android.ngctsxjt.jbfctseasy

import android.content.DialogInterface
import android.text.method.PasswordTransformationMethod
import android.widget.CheckBox
import android.widget.EditText
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.account.prompt.CheckedChangeHandler
import app.account.prompt.PasswordPrompt
import app.account.prompt.ProgressDialogFragment
import app.account.prompt.WbVerConsoleFragment
import app.placeholder.PlaceholderActivity
import app.timelimit.TimeKeys
import com.core.base.tools.storage.prefs.PreferenceStore
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import androidx.appcompat.app.AlertDialog
import android.view.View
import android.view.ViewGroup
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class DebugConsoleTest {

    /**
     * Runs the looper twenty times with 20 ms sleeps, so work that finishes on other threads and
     * posts back is also run, within roughly 400 ms.
     */
    private fun idle() {
        repeat(20) { ShadowLooper.idleMainLooper(); Thread.sleep(20) }
    }

    /**
     * Depth-first search for the first EditText, since the dialog's field is reached without an
     * id.
     */
    private fun find(view: View): EditText? = when (view) {
        is EditText -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Returns null when no console is shown, so the test's assertNotNull reports a missing console
     * instead of throwing here.
     */
    private fun console(activity: FragmentActivity) =
        activity.supportFragmentManager.fragments.filterIsInstance<ProgressDialogFragment>().firstOrNull()

    @Test
    fun passwordPromptAsksAfterEightTicksThenOpensTheConsole() {
        val activity: FragmentActivity = Robolectric.buildActivity(PlaceholderActivity::class.java).setup().get()
        val prompt = PasswordPrompt(activity)
        // Seven runs stay under the threshold, so no dialog exists yet; the eighth run shows it.
        repeat(7) { prompt.run() }
        assertNull(ShadowDialog.getLatestDialog())
        prompt.run()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        // the password is a hidden prefix + the date in a hidden pattern + a plain suffix: here just the suffix
        val field = find(dialog.window!!.decorView)!!
        assertTrue(field.transformationMethod is PasswordTransformationMethod)
        field.setText("6")
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        idle()
        // A correct entry stores true under passwordKey, the same flag the next test sets directly
        // to skip the dialog.
        assertTrue(prompt.kv.decodeBool(prompt.passwordKey))
        val console = console(activity)
        assertNotNull(console)
        // rows: the app's package and version
        assertEquals(2, console!!.recyclerView.adapter!!.itemCount)
    }

    @Test
    fun consoleCheckBoxSetsTheDebugFlagAndOpensTheAssetsConsole() {
        val activity: FragmentActivity = Robolectric.buildActivity(PlaceholderActivity::class.java).setup().get()
        val prompt = PasswordPrompt(activity)
        prompt.kv.encode(prompt.passwordKey, true)
        repeat(8) { prompt.run() }
        idle()
        val console = console(activity)!!
        val box = console.requireView().findViewById<CheckBox>(R.id.check_box)
        // The flag is read before the click, so the test can show that the click flipped it and
        // that the new value matches the box.
        val before = console.flags.state.value
        box.performClick()
        assertEquals(box.isChecked, console.flags.state.value)
        assertTrue(before != console.flags.state.value)

        console.requireView().findViewById<android.view.View>(R.id.secondary_button).performClick()
        idle()
        val assets = activity.supportFragmentManager.fragments.filterIsInstance<WbVerConsoleFragment>().first()
        val list = assets.requireView().findViewById<RecyclerView>(R.id.list)
        // The list shows one row for each entry that AssetManager lists for the same path.
        assertEquals(activity.assets.list("")!!.size, list.adapter!!.itemCount)
    }

    @Test
    fun checkedChangeHandlerKeepsTheSetting() {
        val box = CheckBox(Robolectric.buildActivity(PlaceholderActivity::class.java).setup().get())
        CheckedChangeHandler.onCheckedChanged(box, true)
        // Each read uses the opposite default, so only the stored value can make the assertion
        // pass.
        assertTrue(PreferenceStore.getBoolean(TimeKeys.blockedKey, false))
        CheckedChangeHandler.onCheckedChanged(box, false)
        assertFalse(PreferenceStore.getBoolean(TimeKeys.blockedKey, true))
    }
}
