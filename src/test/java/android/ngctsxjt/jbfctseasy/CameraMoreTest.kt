/*
 * Drives the magic camera result page and the centered button inside a real activity under
 * Robolectric. For the result page, a photo is written to the cache as a JPEG and published
 * through FaceConfig.cache; the test then waits for a style's result, checks the preview and
 * resets it. The button test measures, lays out and draws a DrawableCenterButton, then reads its
 * right padding.
 */
package android.ngctsxjt.jbfctseasy

import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.view.View
import android.widget.FrameLayout
import androidx.appcompat.app.AppCompatActivity
import app.camera.face.dispatch.FaceConfig
import app.core.common.event.Event as ValueEvent
import app.net.connection.FaceSample
import com.mc.cpyr.lib_camera.FaceType
import com.mc.cpyr.lib_camera.widget.DrawableCenterButton
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraResultFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import java.io.File

@RunWith(RobolectricTestRunner::class)
class CameraMoreTest {

    /**
     * Polls for up to five seconds and idles the main looper between checks so that posted work
     * runs, then asserts the condition once more so that a timeout fails the test.
     */
    private fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end && !done()) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertTrue(done())
    }

    @Test
    fun resultPageShowsTheStylesTheEffectMadeFromThePhotoAndItsReset() {
        val context = RuntimeEnvironment.getApplication()
        val file = File(context.cacheDir, "result.jpg")
        val photo = Bitmap.createBitmap(8, 6, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.RED) }
        file.outputStream().use { photo.compress(Bitmap.CompressFormat.JPEG, 90, it) }

        val controller = Robolectric.buildActivity(AppCompatActivity::class.java).setup()
        val activity = controller.get()
        // The fragment is placed into this container by id, so the container gets an id before it
        // is set as the content.
        val host = FrameLayout(activity).apply { id = 0x7f0f0012 }
        activity.setContentView(host)
        val fragment = MagicCameraResultFragment()
        activity.supportFragmentManager.beginTransaction().add(host.id, fragment).commitNow()

        // the scan step publishes the photo; the page lists the age styles and asks the effect for the picked one
        FaceConfig.cache.value = ValueEvent(FaceSample(file.path, photo, "", FaceType.AGE_CHANGE))
        assertEquals(5, fragment.items.size)
        // Item 1 is already marked finished while its result image comes later, hence the wait
        // below.
        assertTrue(fragment.items[1].finished)
        waitFor { fragment.items[1].result?.image != null }
        val shown = fragment.requireView().findViewById<android.widget.ImageView>(R.id.mcr_preview_image).drawable
        val result = (shown as BitmapDrawable).bitmap
        // the stand-in answers with the photo turned grey
        val c = result.getPixel(4, 3)
        assertTrue(Math.abs(Color.red(c) - Color.blue(c)) < 16)
        assertEquals(View.VISIBLE, fragment.requireView().findViewById<View>(R.id.mcr_gender_button).visibility)
        // a reset drops the style's result and shows the photo again
        fragment.requireView().findViewById<View>(R.id.mcr_reset_button).performClick()
        assertEquals(null, fragment.items[1].result)
        val preview = fragment.requireView().findViewById<android.widget.ImageView>(R.id.mcr_preview_image).drawable
        // The bitmap shown is compared with the original photo object, so the reset must show the
        // photo itself.
        assertEquals(photo, (preview as BitmapDrawable).bitmap)
        // the page observes the app-wide photo cache: closing it lets go of that observer
        controller.destroy()
    }

    @Test
    fun aCenteredButtonWithoutAnIconDrawsItsTextInTheMiddle() {
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val button = DrawableCenterButton(activity, Robolectric.buildAttributeSet().build()).apply { text = "Save" }
        button.measure(View.MeasureSpec.makeMeasureSpec(300, View.MeasureSpec.EXACTLY),
            View.MeasureSpec.makeMeasureSpec(100, View.MeasureSpec.EXACTLY))
        button.layout(0, 0, 300, 100)
        // As a worked case, a width of 300 and text measuring 100 give an expected right padding
        // of 200.
        button.draw(Canvas(Bitmap.createBitmap(300, 100, Bitmap.Config.ARGB_8888)))
        // the text alone is the content: the space right of it is the button's width less the text's
        assertEquals((300 - button.paint.measureText("Save")).toInt(), button.paddingRight)
    }
}
