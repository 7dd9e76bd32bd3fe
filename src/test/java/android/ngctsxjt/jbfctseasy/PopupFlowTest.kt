/*
 * Shows FingerFragment on top of a popup scene and checks its confirm answers. showCard sets the
 * navigator and PopupArgs on the activity-scoped PopupScenesViewModel before the card is added,
 * and collects every (ok, code) pair the card reports.
 */
package android.ngctsxjt.jbfctseasy

import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.databinding.TopDialogBinding
import app.delay.PopupScenesViewModel
import app.fingerprint.ui.FingerFragment
import app.install.popup.model.PhoneSpeedTaskProvider
import app.media.model.RefreshListener
import app.popup.flow.PopupArgs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class PopupFlowTest {

    private fun showCard(answers: MutableList<Pair<Boolean, Int>>): TopDialogBinding {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // ViewModelProvider(activity) gives the activity-scoped instance, the same one a fragment
        // in that activity obtains.
        val viewModel = ViewModelProvider(activity).get(PopupScenesViewModel::class.java)
        viewModel.navigator = PhoneSpeedTaskProvider()
        viewModel.args = PopupArgs(7, true, "p9card")
        val card = FingerFragment.newInstance(RefreshListener<Fragment, Boolean, Int> { _, ok, code -> answers.add(ok to code) })
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, card).commitNow()
        // Runs the UI work the card posts while it starts.
        ShadowLooper.idleMainLooper()
        return card.binding
    }

    @Test
    fun sceneCardShowsItsFingerGuideAndConfirmGoesOn() {
        val answers = mutableListOf<Pair<Boolean, Int>>()
        val binding = showCard(answers)
        // the finger guide lies over the card
        assertTrue(binding.layoutRoot.childCount > 1)
        binding.btnConfirm.performClick()
        // A second click must not add a second answer: the list holds only (true, 1).
        binding.btnConfirm.performClick()
        assertEquals(listOf(true to 1), answers)
    }
}
