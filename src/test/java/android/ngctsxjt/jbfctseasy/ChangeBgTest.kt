/*
 * Robolectric tests for the change-background feature. One test checks that a picked photo reaches
 * the editor model's segmentResults after compression. Another checks that the model-viewer
 * activity writes its store flag before its launch fails. A third checks that the template pager
 * shows each FaceParams version and follows page changes. FaceParams built by face() differ only
 * in their version string.
 */
package android.ngctsxjt.jbfctseasy

import android.content.Intent
import android.os.Bundle
import android.os.Looper
import android.os.Parcelable
import app.background.BackgroundModelActivity
import app.camera.image.KeyValueStore
import app.changebg.edit.viewmodel.ChangeBgEditViewModel
import app.changebg.edit.viewmodel.CompressBgCoroutine
import app.net.connection.FaceParams
import app.placeholder.PlaceholderActivity
import com.mc.cpyr.molule_change_background.view.fragment.ModelShowFragment
import java.awt.image.BufferedImage
import java.io.File
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ChangeBgTest {

    @Test
    fun pickedPhotoIsTurnedAndHandedToTheEditorModel() {
        val app = RuntimeEnvironment.getApplication()
        val file = File(app.cacheDir, "picked.png")
        // ImageIO writes the 300x200 PNG through the JVM's desktop imaging, with no Android Bitmap
        // involved.
        ImageIO.write(BufferedImage(300, 200, BufferedImage.TYPE_INT_RGB), "png", file)
        val vm = ChangeBgEditViewModel()
        // run() executes on the test thread; the main looper is idled afterwards so a main-thread
        // post to segmentResults has landed.
        CompressBgCoroutine(vm, app, file.path, 90, 1).run()
        shadowOf(Looper.getMainLooper()).idle()
        val sample = vm.segmentResults.value!!.payload!!
        assertEquals(file.path, sample.label)
        // turned a quarter: the sides swap
        assertEquals(200, sample.image!!.width)
        assertEquals(300, sample.image!!.height)
        assertTrue(sample.source!!.isNotEmpty())
    }

    @Test
    fun modelViewerKeepsItsCountersThenStopsAtTheHiddenFragmentPath() {
        val mmkv = KeyValueStore.instance.mmkv
        // The flag is set to false first, so the true read at the end can only come from the
        // activity.
        mmkv.encode("", false)
        val pictures = arrayListOf<Parcelable>(face("v1"))
        val intent = Intent(RuntimeEnvironment.getApplication(), BackgroundModelActivity::class.java)
            .putParcelableArrayListExtra("", pictures)
        // every hidden key is "": the fragment path is empty and ARouter refuses it
        val error = runCatching { Robolectric.buildActivity(BackgroundModelActivity::class.java, intent).setup() }
            .exceptionOrNull()!!
        // The cause chain is walked because the activity launch may wrap the router's error; a
        // message ending in "Parameter is invalid!" is expected somewhere in it.
        assertTrue(generateSequence(error) { it.cause }.any { it.message.orEmpty().endsWith("Parameter is invalid!") })
        // The flag was written before the failure, during activity setup.
        assertTrue(mmkv.decodeBool(""))
    }

    @Test
    fun modelPagerShowsTheTemplatesAndFollowsThePage() {
        val activity = Robolectric.buildActivity(PlaceholderActivity::class.java).setup().get()
        val pictures = arrayListOf<Parcelable>(face("v1"), face("v2"))
        // every hidden key is "": mode, position and list all read the one entry
        val fragment = ModelShowFragment().apply { arguments = Bundle().apply { putParcelableArrayList("", pictures) } }
        // commitNow attaches the fragment at once, so bindingView is ready after the looper is
        // idled.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        shadowOf(Looper.getMainLooper()).idle()
        val binding = fragment.bindingView!!
        assertEquals("v1", binding.tvVersion.text.toString())
        assertEquals(2, binding.vpContainer.adapter!!.itemCount)
        binding.vpContainer.setCurrentItem(1, false)
        shadowOf(Looper.getMainLooper()).idle()
        // A page change must update both currentPosition and the version label to the second
        // template.
        assertEquals(1, fragment.currentPosition)
        assertEquals("v2", binding.tvVersion.text.toString())
        // The back button finishes the host activity.
        binding.ivBack.performClick()
        assertTrue(activity.isFinishing)
    }

    private fun face(version: String) = FaceParams("n", "m", "u", version, "b", "r", 10, 10)
}
