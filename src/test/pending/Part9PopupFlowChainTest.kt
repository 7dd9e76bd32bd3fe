// Enable by moving to src/test/java/android/ngctsxjt/jbfctseasy/ once PopupScenesManager compiles and is
// constructible (its handlers decode hidden strings at creation) and the excluded pop-up files are listed.
package android.ngctsxjt.jbfctseasy

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.callback.Callback2
import app.core.data.remote.config.bean.SceneConfig.SceneConfigItem
import app.databinding.TopDialogBinding
import app.fingerprint.ui.FingerFragment
import app.pages.ui.PagesFragment
import app.popup.flow.PopupArgs
import app.popup.flow.PopupFragmentFactory
import app.route.RouteConfig
import com.tz.scenes.impl.ui.popup.ui.PopupScenesFragment
import java.util.concurrent.TimeUnit
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class Part9PopupFlowChainTest {

    private fun open(fragment: androidx.fragment.app.Fragment): FragmentActivity {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()
        return activity
    }

    @Test
    fun popupFactoryHandsTheSceneToThePopupPage() {
        val item = SceneConfigItem().apply { type = "popup"; setKey("p9pop") }
        val page = PopupFragmentFactory(RouteConfig(item, "p9pop")).createFragment(item, object : Callback2 {
            override fun onDone() {}
        })
        // every scene name is hidden, so the first branch (scene 25) is picked
        val args = page!!.requireArguments().getParcelable<PopupArgs>(PopupScenesFragment.ARG_KEY)!!
        assertTrue(page is PopupScenesFragment)
        assertEquals(25, args.position)
        assertEquals("p9pop", args.name)
    }

    @Test
    fun popupPageShowsTheCheckPageThenTheFingerCardAndCloses() {
        val page = PopupScenesFragment()
        // scene 7: the phone-speed handler
        page.arguments = Bundle().apply { putParcelable(PopupScenesFragment.ARG_KEY, PopupArgs(7, true, "p9speed")) }
        val activity = open(page)
        val binding = page.requireBinding()
        assertEquals(View.VISIBLE, binding.closeButton.visibility)
        // step 1: the scene's check page
        assertTrue(page.childFragmentManager.findFragmentById(binding.fragmentContainer.id) is PagesFragment)
        assertEquals(View.VISIBLE, binding.overlayView.visibility)
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        // step 2: the card with its finger guide
        val card = page.childFragmentManager.findFragmentById(binding.fragmentContainer.id) as FingerFragment
        val cardBinding = card.binding as TopDialogBinding
        assertEquals(View.VISIBLE, binding.dialogCloseButton.visibility)
        assertTrue(cardBinding.layoutRoot.childCount > 1)
        assertFalse(activity.isFinishing)
        // confirming goes on; the scene has no step ads, so the page ends
        cardBinding.btnConfirm.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun popupPageWithoutItsSceneFinishes() {
        val page = PopupScenesFragment()
        page.arguments = Bundle().apply { putParcelable(PopupScenesFragment.ARG_KEY, PopupArgs(99, true, "p9none")) }
        assertTrue(open(page).isFinishing)
    }
}
