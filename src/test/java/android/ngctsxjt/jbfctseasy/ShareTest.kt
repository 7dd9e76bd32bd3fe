/*
 * Exercises the background editor's share button and share dialog, the retry path after a failed
 * cut-out, and the gallery's album picker. Some work runs on worker threads, so a default
 * uncaught-exception handler collects their failures into a list. waitFor then polls a condition
 * while advancing the main looper, and fails early on any collected crash. Crashes whose cause
 * chain holds a ParseException are left out by otherCrashes. editor(true) writes a small PNG to
 * the cache dir and passes its path in the launch intent.
 */
package android.ngctsxjt.jbfctseasy

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.os.Looper
import android.widget.ImageView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.GridLayoutManager
import app.changebg.edit.viewmodel.GalleryViewModel
import app.gallery.model.Album
import app.gallery.model.Photo
import app.placeholder.PlaceholderActivity
import app.background.edit.BackgroundEditActivity
import app.gallery.dialog.handler.ShareDialogFragment
import app.changebg.segment.SegmentError
import app.ui.dialog2.ConfirmDialog
import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment
import java.io.File
import java.text.ParseException
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class ShareTest {

    /**
     * A getter, so each use reads the application of the test currently running.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    // failures on worker threads would reach the app's crash handler, which ends the process
    private val crashes = mutableListOf<Throwable>()
    /**
     * The handler installed before each test, put back in restore so that the collector does not
     * outlive the test.
     */
    private var handler: Thread.UncaughtExceptionHandler? = null

    @Before
    fun catchCrashes() {
        handler = Thread.getDefaultUncaughtExceptionHandler()
        // Worker threads may append at the same time, so the list is only touched under its own
        // lock, here and in otherCrashes.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(crashes) { crashes += e } }
    }

    @After
    fun restore() {
        Thread.setDefaultUncaughtExceptionHandler(handler)
    }

    /** Crashes other than the gallery's media query, whose date pattern is hidden (GalleryPickTest). */
    private fun otherCrashes() = synchronized(crashes) {
        // A crash is dropped when any exception in its cause chain is a ParseException. For
        // example, a RuntimeException wrapping a ParseException is dropped, while one wrapping an
        // IOException is kept.
        crashes.filter { c -> generateSequence(c) { it.cause }.none { it is ParseException } }
    }

    /**
     * Polls for up to 8 seconds. Each round advances the main looper by 20 ms of virtual time and
     * sleeps 20 ms of real time, so that worker threads progress too. A collected crash is
     * rethrown with the crash as cause; otherwise done is asserted one last time with the what
     * message.
     */
    private fun waitFor(what: () -> String = { "" }, done: () -> Boolean) {
        val end = System.currentTimeMillis() + 8000
        while (System.currentTimeMillis() < end && !done() && otherCrashes().isEmpty()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        otherCrashes().firstOrNull()?.let { throw AssertionError("crashed", it) }
        assertTrue(what(), done())
    }

    private fun picture(): String {
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        // Pixels 16 to 47 in both directions are painted red, leaving a 16-pixel white border
        // around a 32 by 32 square.
        for (x in 16 until 48) for (y in 16 until 48) bitmap.setPixel(x, y, Color.RED)
        val file = File(context.cacheDir, "share-picked.png")
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    /** The editor; its extra keys are hidden (all empty), so one value fills them all. */
    private fun editor(withPicture: Boolean): BackgroundEditActivity {
        val intent = Intent(context, BackgroundEditActivity::class.java)
        if (withPicture) intent.putExtra("", picture())
        // setup takes the activity through create, start and resume, so its binding and view model
        // are ready on return.
        return Robolectric.buildActivity(BackgroundEditActivity::class.java, intent).setup().get()
    }

    @Test
    fun shareButtonOpensTheShareDialogOnlyForTheHiddenVariant() {
        val activity = editor(false)
        // The count is read before the click, so the check below expects exactly one new toast.
        val toasts = ShadowToast.shownToastCount()
        activity.binding.toolbar.optionButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // the build's channel is compared with a hidden variant name: it differs, so a toast says no
        assertTrue(activity.supportFragmentManager.fragments.none { it is ShareDialogFragment })
        assertEquals(toasts + 1, ShadowToast.shownToastCount())
    }

    @Test
    fun shareDialogShowsTheSavedPictureAndHandsItToTheShareSheet() {
        val activity = editor(false)
        // the save hands its picture to the view model (SaveBitmapContinuation)
        val saved = Bitmap.createBitmap(40, 30, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.BLUE) }
        // The dialog reads this bitmap from the activity's view model; the idle after show
        // delivers the post.
        activity.backgroundViewModel.bitmapData.post(saved)
        val dialog = ShareDialogFragment()
        dialog.show(activity.supportFragmentManager, "share")
        shadowOf(Looper.getMainLooper()).idle()
        val shown = dialog.binding.contentLayout.findViewById<ImageView>(R.id.share_image).drawable
        assertSame(saved, (shown as BitmapDrawable).bitmap)

        val app = shadowOf(context)
        dialog.binding.shareButton.performClick()
        var started: Intent? = null
        // started keeps the first intent found, because nextStartedActivity removes the entry it
        // returns and a later call would give null.
        waitFor({ "nothing shared" }) { started = started ?: app.nextStartedActivity; started != null }
        assertEquals(Intent.ACTION_CHOOSER, started!!.action)
        // The chooser carries the actual send intent in EXTRA_INTENT.
        val send = started!!.getParcelableExtra<Intent>(Intent.EXTRA_INTENT)!!
        assertEquals(Intent.ACTION_SEND, send.action)
    }

    @Test
    fun failedCutOutAsksAndOpensTheGalleryAgain() {
        val activity = editor(true)
        // The picture loads asynchronously. One sticker on the view shows it was placed before the
        // error is posted.
        waitFor { activity.stickerView.stickers.size == 1 }

        // the cut-out service answers with an error, as SegmentPortraitPicCoroutine hands it on
        activity.backgroundViewModel.segmentState.post(SegmentError("no portrait"))
        val fragments = activity.supportFragmentManager
        // The message lists the open fragments, so a timeout shows what was there instead.
        waitFor({ fragments.fragments.toString() }) { fragments.fragments.any { it is ConfirmDialog } }

        // "cancel" goes back to the gallery to pick another photo
        val ask = fragments.fragments.filterIsInstance<ConfirmDialog>().single()
        ask.requireDialog().findViewById<android.view.View>(R.id.yes_cancel_button).performClick()
        waitFor({ fragments.fragments.toString() }) { fragments.fragments.any { it is GalleryDialogFragment } }
        // The confirm dialog is gone once the gallery is open.
        assertTrue(fragments.fragments.none { it is ConfirmDialog })
    }

    @Test
    fun galleryAlbumChoiceShowsThatAlbumsPhotos() {
        val activity = Robolectric.buildActivity(PlaceholderActivity::class.java).setup().get()
        val dialog = GalleryDialogFragment.newInstance("album")
        dialog.show(activity.supportFragmentManager, "gallery")
        shadowOf(Looper.getMainLooper()).idle()
        // the albums the media query would have found
        val gallery = ViewModelProvider(dialog, ViewModelProvider.NewInstanceFactory())[GalleryViewModel::class.java]
        // Camera holds two photos and All holds none, so choosing row 1 must switch the shown
        // images to camera's items.
        val camera = Album("Camera", mutableListOf(Photo().apply { caption = "a.jpg" }, Photo(2)))
        gallery.albums.value = listOf(Album("All", mutableListOf()), camera)
        shadowOf(Looper.getMainLooper()).idle()

        dialog.binding.albumButton.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val popup = dialog.popupWindow!!
        assertTrue(popup.isShowing)
        // The popup's list is measured and laid out by hand at 480 by 800 so that its view holders
        // exist before row 1 is clicked.
        val rows = popup.recyclerView.apply { measure(0, 0); layout(0, 0, 480, 800) }
        rows.findViewHolderForAdapterPosition(1)!!.itemView.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(camera.items, gallery.images.value)
        assertEquals("Camera", dialog.binding.title.text.toString())
        assertTrue(!popup.isShowing)
        // the wide item (an ad slot) takes the whole row of three
        val grid = dialog.binding.recyclerView.layoutManager as GridLayoutManager
        assertEquals(listOf(1, 3), (0..1).map { grid.spanSizeLookup.getSpanSize(it) })
        // This test does not go through waitFor, so collected crashes are checked explicitly at
        // the end.
        otherCrashes().firstOrNull()?.let { throw AssertionError("crashed", it) }
    }
}
