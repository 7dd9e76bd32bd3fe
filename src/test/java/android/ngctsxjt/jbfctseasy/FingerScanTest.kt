/*
 * Robolectric test of the useless-APK popup scene. Five installed apps are handed to the scene,
 * and its scan page is built through wrapFragment with a callback. The test checks that the page
 * lists four apps and that its action button reports true to that callback.
 */
package android.ngctsxjt.jbfctseasy

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.data.model.InstalledApp
import app.databinding.CloseClickListener
import app.delay.PopupScenesViewModel
import app.finger.ui.scan.FingerFragment
import app.install.popup.model.UselessApkPopupScenes
import app.media.model.BindCallback
import app.popup.flow.PopupArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class FingerScanTest {

    @Test
    fun theUselessApkScanPageShowsFourAppsAndItsButtonLetsThePopupGoOn() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val handler = UselessApkPopupScenes()
        // Five entries, p1 to p5 with paths /sdcard/a1.apk to a5.apk; the page is expected to list
        // only four of them.
        handler.tasks.set((1..5).map { InstalledApp("p$it", "1", "/sdcard/a$it.apk", 0L, null, 10L, "App $it") })
        val viewModel = ViewModelProvider(activity).get(PopupScenesViewModel::class.java)
        // The view model is scoped to the activity and carries the scene and its arguments. It is
        // filled before the fragment is added.
        viewModel.navigator = handler
        viewModel.args = PopupArgs(20, true, "p9apk")
        // This stays null until the page calls back, so a null after the page is shown means
        // nothing answered early.
        var goOn: Boolean? = null
        val page = handler.wrapFragment(BindCallback { _, ok -> goOn = ok }) as FingerFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        ShadowLooper.idleMainLooper()
        val binding = page.binding as CloseClickListener
        assertEquals(4, binding.appList.adapter!!.itemCount)
        assertNull(goOn)
        binding.actionButton.performClick()
        assertEquals(true, goOn)
    }
}
