/*
 * Covers the popup scene route. PopupFragmentFactory turns a "popup" SceneConfigItem into a
 * PopupScenesFragment whose PopupArgs survive a Parcel round trip. Attaching that page fails
 * inside PopupScenesManager, which is called beneath the fragment. RouteConfig.toFlowPath gives a
 * FlowPath that survives Java serialization with its key and steps.
 */
package android.ngctsxjt.jbfctseasy

import android.os.Parcel
import androidx.fragment.app.FragmentActivity
import app.callback.Callback2
import app.core.data.remote.config.bean.SceneConfig.SceneConfigItem
import app.popup.flow.PopupArgs
import app.popup.flow.PopupFragmentFactory
import app.install.popup.model.CleanPopupScenes
import app.popup.manager.PopupScenesManager
import app.route.RouteConfig
import com.tz.gg.appproxy.config.bean.FlowPath
import com.tz.scenes.impl.ui.popup.ui.PopupScenesFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import java.io.ByteArrayOutputStream
import java.io.ObjectInputStream
import java.io.ObjectOutputStream

@RunWith(RobolectricTestRunner::class)
class PopupFlowChainTest {

    @Test
    fun popupFactoryHandsTheSceneToThePopupPage() {
        val item = SceneConfigItem().apply { type = "popup"; setKey("p9pop") }
        // createFragment takes a Callback2; this one does nothing because completion is not under
        // test.
        val page = PopupFragmentFactory(RouteConfig(item, "p9pop")).createFragment(item, object : Callback2 {
            override fun onDone() {}
        })
        // every scene name is hidden, so the first branch (scene 25) is picked
        val args = page!!.requireArguments().getParcelable<PopupArgs>(PopupScenesFragment.ARG_KEY)!!
        assertTrue(page is PopupScenesFragment)
        assertEquals(25, args.position)
        assertEquals("p9pop", args.name)
        // restored after the process ends, the arguments come back from a parcel with their flow fields
        val parcel = Parcel.obtain().apply { args.writeToParcel(this, 0); setDataPosition(0) }
        val copy = PopupArgs.CREATOR.createFromParcel(parcel)
        // Compares the five fields as lists, so a single assertion shows any field that changed.
        assertEquals(listOf(args.flowKey, args.from, args.autoClose, args.extras, args.secondStepAd),
            listOf(copy.flowKey, copy.from, copy.autoClose, copy.extras, copy.secondStepAd))
    }

    @Test
    fun thePopupPageStopsWhereThePopupConfigsAreBuilt() {
        val item = SceneConfigItem().apply { type = "popup"; setKey("p9stop") }
        val page = PopupFragmentFactory(RouteConfig(item, "p9stop")).createFragment(item, object : Callback2 {
            override fun onDone() {}
        })!!
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the page looks its config up in PopupScenesManager, whose clean scene colour is hidden: Color.parseColor("") throws
        val error = assertThrows(StringIndexOutOfBoundsException::class.java) {
            // commitNow runs the fragment's creation inside assertThrows, so the exception's stack
            // is the one to inspect.
            activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        }
        // Frame class names, innermost call first.
        val trace = error.stackTrace.map { it.className }
        assertTrue(trace.contains(CleanPopupScenes::class.java.name))
        // The manager's frame must come before the fragment's, meaning the manager was called
        // beneath it. The lower bound of 0 also rejects the -1 that indexOf returns when the
        // manager frame is absent.
        assertTrue(trace.indexOf(PopupScenesManager::class.java.name) in 0 until trace.indexOf(PopupScenesFragment::class.java.name))
    }

    @Test
    fun aScenesFlowPathPassedAsAnExtraKeepsItsKeyAndSteps() {
        // Two steps, "a" and "b", so step lookups have something to compare.
        val item = SceneConfigItem().apply { type = "popup"; setKey("p9path"); paths = listOf("a", "b") }
        val path = RouteConfig(item, "p9path").toFlowPath()
        val out = ByteArrayOutputStream()
        // use closes the stream, flushing it before the bytes are read back.
        ObjectOutputStream(out).use { it.writeObject(path) }
        // The cast fails the test if another type is deserialized.
        val copy = ObjectInputStream(out.toByteArray().inputStream()).readObject() as FlowPath
        assertEquals(path.getFlowKey(), copy.getFlowKey())
        assertEquals(path.getStepPath(2), copy.getStepPath(2))
        assertEquals(path.containsStep(1), copy.containsStep(1))
    }
}
