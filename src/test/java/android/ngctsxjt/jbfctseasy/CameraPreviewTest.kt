/*
 * Opens CameraPreviewFragment in a FragmentActivity and checks the camera page: the shutter saving
 * a JPEG with the back lens and the torch on, a pause and resume replacing the render thread, and
 * a refused camera permission. openCamera attaches the page with commitNow and idles the main
 * looper before returning, so each test starts with the page created and its posted start-up work
 * run.
 */
package android.ngctsxjt.jbfctseasy

import android.graphics.BitmapFactory
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.Lifecycle
import androidx.camera.core.CameraX
import app.camera.controller.CameraXController
import app.camera.module.preview.databinding.CameraPreviewBinding
import app.camera.preview.handler.PreviewVisibilityAction
import app.ui.view2.VideoTextureView
import com.mc.cpyr.module_photo.fragment.CameraPreviewFragment
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotSame
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class CameraPreviewTest {

    private fun openCamera(): Pair<FragmentActivity, CameraPreviewFragment> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val page = CameraPreviewFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        ShadowLooper.idleMainLooper()
        return activity to page
    }

    @Test
    fun shutterSavesTheCameraStillAsAJpegThenTriesItsHiddenNextRoute() {
        val (_, page) = openCamera()
        val binding = page.binding as CameraPreviewBinding
        assertTrue(binding.previewContainer.getChildAt(0) is VideoTextureView)
        // switch to the back lens, turn the flash on: the shutter lights the torch
        binding.drawable.performClick()
        binding.feature.performClick()
        val preview = (page.cameraController as CameraXController).preview
        assertEquals(CameraX.LensFacing.BACK, preview.lensFacing)
        // Cache files are listed before and after the shutter; the difference must be exactly one
        // file, the saved photo.
        val before = page.requireContext().cacheDir.walk().filter { it.isFile }.toSet()
        var routeError: Throwable? = null
        // The route failure arrives through RxJava's global error handler, so it is captured here,
        // and the handler is reset in finally so that other tests get the default back.
        RxJavaPlugins.setErrorHandler { routeError = it }
        try {
            binding.shutterButton.performClick()
        } finally {
            RxJavaPlugins.reset()
        }
        assertTrue(preview.isTorchOn)
        val saved = page.requireContext().cacheDir.walk().filter { it.isFile }.toSet() - before
        // A decoded width of 720 shows the file is a readable JPEG of the camera still.
        assertEquals(720, BitmapFactory.decodeFile(saved.single().path).width)
        // the next page's route is hidden (empty): ARouter refuses it after the file is written
        assertTrue(generateSequence(routeError) { it.cause }.any { it.message.orEmpty().contains("Parameter is invalid") })
    }

    @Test
    fun aPauseAndResumeEndsTheOldRenderThreadAndStartsANewOne() {
        val (activity, page) = openCamera()
        val old = page.cameraThread
        val pages = activity.supportFragmentManager
        // Capping the page at STARTED pauses it, and raising the cap to RESUMED resumes it; this
        // cycle is what must replace the render thread.
        pages.beginTransaction().setMaxLifecycle(page, Lifecycle.State.STARTED).commitNow()
        pages.beginTransaction().setMaxLifecycle(page, Lifecycle.State.RESUMED).commitNow()
        assertNotSame(old, page.cameraThread)
        old.join(5000)
        assertFalse(old.isAlive)
    }

    @Test
    fun refusedCameraPermissionToastsAndFinishes() {
        val (activity, page) = openCamera()
        val shown = ShadowToast.shownToastCount()
        // Passing false reports the permission as refused; exactly one more toast must appear and
        // the activity must be finishing.
        PreviewVisibilityAction(page).invoke(false)
        assertEquals(shown + 1, ShadowToast.shownToastCount())
        assertTrue(activity.isFinishing)
    }
}
