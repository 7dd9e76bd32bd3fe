/*
 * Covers three wallpaper paths. The detail fragment's unlock branch starts an HD download, whose
 * failure is caught through the default uncaught-exception handler. DownloadCallback writes a
 * response body of unknown length while reporting progress. ApplyAndDismissAction sets both lock
 * and home wallpapers and then opens the completion animation. A global handler changed by a test
 * is restored in finally.
 */
package android.ngctsxjt.jbfctseasy

import android.app.WallpaperManager
import android.graphics.Bitmap
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.camera.image.DownloadCallback
import app.net.connection.ConnectionInfo
import okhttp3.OkHttpClient
import okhttp3.Protocol
import okhttp3.Request
import okhttp3.Response
import okhttp3.ResponseBody.Companion.asResponseBody
import okio.Buffer
import java.io.File
import kotlin.jvm.internal.Ref
import app.wallpaper.dialog.AnimationDialog
import app.wallpaper.dialog.ApplyAndDismissAction
import app.wallpaper.dialog.WallpaperDialog
import app.wallpaper.viewmodel.BitmapHolder
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.LinkedBlockingQueue
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WallpaperMoreTest {

    @Test
    fun unlockingAPictureStartsItsHdDownloadWhichStopsAtTheClientsHiddenHeaderName() {
        val failures = LinkedBlockingQueue<Throwable>()
        // The download fails on a worker thread, so its exception reaches the default uncaught
        // handler; the previous handler is saved so it can be put back afterwards.
        val previous = Thread.getDefaultUncaughtExceptionHandler()
        Thread.setDefaultUncaughtExceptionHandler { _, e -> failures.add(e) }
        try {
            val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
            val host = FrameLayout(activity).apply { id = 0x7f0f0031 }
            activity.setContentView(host)
            val url = "http://127.0.0.1:9/hd.png"
            val item = ConnectionInfo("1", "pic1", "thumb1", url, url, "", "0", "sea", 100, 178, false)
            val fragment = WallpaperDetailFragment().apply {
                arguments = Bundle().apply { putParcelableArrayList("", arrayListOf<Parcelable>(item)) }
            }
            activity.supportFragmentManager.beginTransaction().add(host.id, fragment).commitNow()
            val holder = ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory()).get(BitmapHolder::class.java)

            // a button label other than the (hidden) "use" text takes the unlock branch, which downloads the HD picture
            fragment.binding.previewProgress.setContent("unlock")
            fragment.binding.previewProgress.performClick()
            var failure: Throwable? = null
            var tries = 0
            // Polls up to 250 times at 20 ms each, about 5 s, draining the main looper between
            // polls; exceptions of any other type are skipped.
            while (failure == null && tries++ < 250) {
                ShadowLooper.idleMainLooper()
                failure = failures.poll(20, TimeUnit.MILLISECONDS)?.takeIf { it is IllegalArgumentException }
            }
            // the app's HTTP client names its header with a hidden (empty) string, which OkHttp refuses
            assertEquals("name is empty", failure?.message)
            // No bitmap is published because the download never completed.
            assertNull(holder.bitmap.value)
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(previous)
        }
    }

    @Test
    fun aVideoDownloadWithoutALengthStillEnds() {
        val file = File.createTempFile("p9video", ".mp4")
        val heard = mutableListOf<Pair<Int, Boolean>>()
        val request = Request.Builder().url("http://localhost/v.mp4").build()
        // A length of -1 marks the content length as unknown, so progress can't be a fraction of a
        // known total; the callback must still end at 100 with done true.
        val body = Buffer().writeUtf8("video bytes").asResponseBody(null, -1)
        val response = Response.Builder().request(request).protocol(Protocol.HTTP_1_1).code(200).message("OK").body(body).build()
        // The 4-byte buffer makes the 11-byte body take several reads, and every reported progress
        // value must stay within 0 to 100.
        DownloadCallback(file, ByteArray(4), Ref.IntRef()) { p: Int, done: Boolean -> heard.add(p to done); Unit }
            .onResponse(OkHttpClient().newCall(request), response)
        assertEquals("video bytes", file.readText())
        assertTrue(heard.all { it.first in 0..100 })
        assertEquals(100 to true, heard.last())
    }

    @Test
    fun setBothActionSetsLockAndHomeWallpapersThenItsAnimationStopsAtItsHiddenLottieName() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = WallpaperDialog()
        dialog.show(activity.supportFragmentManager, "wallpaper")
        ShadowLooper.idleMainLooper()
        // A 4 × 8 bitmap; its height of 8 identifies it when read back for both the lock and home
        // flags.
        val bitmap = Bitmap.createBitmap(4, 8, Bitmap.Config.ARGB_8888)

        // Invoked directly with a fresh View as the click source.
        ApplyAndDismissAction(dialog, bitmap).invoke(View(activity))

        val manager = shadowOf(WallpaperManager.getInstance(activity))
        assertEquals(8, manager.getBitmap(WallpaperManager.FLAG_LOCK)?.height)
        assertEquals(8, manager.getBitmap(WallpaperManager.FLAG_SYSTEM)?.height)
        // the dialog closes and the "done" animation opens; its Lottie file name is hidden (""): the first load in a
        // run fails, later ones find nothing to play
        val failure = runCatching { ShadowLooper.idleMainLooper() }.exceptionOrNull()
        // The first idle may throw while loading the animation; either outcome is accepted, but
        // the AnimationDialog must have been added.
        assertTrue(failure == null || failure.message == "Unable to parse composition")
        assertTrue(activity.supportFragmentManager.fragments.any { it is AnimationDialog })
    }
}
