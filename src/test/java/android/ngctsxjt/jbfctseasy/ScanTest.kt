package android.ngctsxjt.jbfctseasy

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.os.Looper
import app.ad.loading.dialog.AdLoadingDialog
import app.camera.face.dispatch.FaceConfig
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import photo.scan.PhotoScanActivity

@RunWith(RobolectricTestRunner::class)
class ScanTest {

    @Test
    fun scanShowsTheLoadingDialogAndCompressesThePickedPhoto() {
        val context = RuntimeEnvironment.getApplication()
        val file = File(context.cacheDir, "picked.jpg")
        file.outputStream().use {
            Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
                .compress(Bitmap.CompressFormat.JPEG, 90, it)
        }
        FaceConfig.cache.value = null
        // the extra's key is hidden (""), so the path goes under that key
        val intent = Intent(context, PhotoScanActivity::class.java).putExtra("", file.path)
        val activity = Robolectric.buildActivity(PhotoScanActivity::class.java, intent).setup().get()

        assertEquals(file.path, activity.imagePath)
        assertTrue(activity.supportFragmentManager.fragments.any { it is AdLoadingDialog })
        // the compression runs off the main thread and publishes the photo to FaceConfig
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end && FaceConfig.cache.value?.payload?.label != file.path) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(20)
        }
        assertEquals(file.path, FaceConfig.cache.value!!.payload!!.label)
        // the dialog's close goes on by a hidden route (ARouter.build("") refuses it): not followed here
        activity.supportFragmentManager.fragments.filterIsInstance<AdLoadingDialog>().forEach { it.dismissAllowingStateLoss() }
        shadowOf(Looper.getMainLooper()).idle()
    }
}
