/*
 * Robolectric tests for the background editor. Each test opens BackgroundEditActivity on a
 * generated PNG and drives it through one area: the picture load, the cut-out sticker, the
 * template strips, saving to the gallery or renaming. Results from worker threads are awaited by
 * polling with waitFor, which advances the main looper in 20 ms steps until an 8 second deadline.
 * Uncaught exceptions on any thread are collected by the handler that catchCrashes installs.
 * waitFor or noCrashes then rethrows them as an AssertionError, so a background failure fails the
 * test instead of ending the process.
 */
package android.ngctsxjt.jbfctseasy

import android.content.Intent
import android.graphics.Bitmap
import android.graphics.BitmapFactory
import android.graphics.Color
import android.graphics.drawable.BitmapDrawable
import android.net.Uri
import android.os.Looper
import android.provider.MediaStore
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.background.edit.BackgroundEditActivity
import app.camera.result.vm.ChangeBgMainViewModel
import app.face.config.remote.ImageItem
import app.face.config.remote.ImageList
import app.ui.feed.list.sticker.DrawableSticker
import com.mc.cpyr.molule_change_background.view.fragment.ThumbnailFragment
import java.io.ByteArrayOutputStream
import java.io.File
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.After
import org.junit.Before
import java.time.Duration
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class EditorTest {

    /**
     * A getter, so it is read on every use and each call returns the application of the test in
     * progress.
     */
    private val context get() = RuntimeEnvironment.getApplication()

    // a failure on a worker thread would reach the app's crash handler, which ends the process
    private val crashes = mutableListOf<Throwable>()
    /**
     * The default handler in place before the test; noCrashes puts it back.
     */
    private var handler: Thread.UncaughtExceptionHandler? = null

    @Before
    fun catchCrashes() {
        handler = Thread.getDefaultUncaughtExceptionHandler()
        // Every uncaught throwable is only recorded. The list is locked because worker threads and
        // the test thread both touch it.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> synchronized(crashes) { crashes += e } }
    }

    @After
    fun noCrashes() {
        Thread.setDefaultUncaughtExceptionHandler(handler)
        // The handler is restored first, so the AssertionError thrown next goes through the usual
        // one. Only the first recorded crash is reported, as the cause.
        synchronized(crashes) { crashes.firstOrNull()?.let { throw AssertionError("crashed", it) } }
    }

    private fun waitFor(what: () -> String = { "" }, done: () -> Boolean) {
        // The deadline is wall-clock time. Each round idles 20 ms of looper time and sleeps 20 ms
        // for real. The loop stops early once done() holds or any crash has been recorded.
        val end = System.currentTimeMillis() + 8000
        while (System.currentTimeMillis() < end && !done() && crashes.isEmpty()) {
            // Advancing the paused main looper lets results posted by workers land, and the real
            // sleep gives worker threads time to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        synchronized(crashes) { crashes.firstOrNull()?.let { throw AssertionError("crashed", it) } }
        // A recorded crash is reported ahead of a timeout. Otherwise the condition is checked once
        // more, with what() as the failure message.
        assertTrue(what(), done())
    }

    /**
     * Diagnostic text for a failed wait: the drawable, its bitmap size when it is a BitmapDrawable
     * (otherwise null), and the view's size.
     */
    private fun shown(activity: BackgroundEditActivity): String = activity.binding.backgroundImage.let {
        "${it.drawable} ${(it.drawable as? BitmapDrawable)?.bitmap?.let { b -> b.width.toString() + "x" + b.height }} ${it.width}x${it.height}"
    }

    /** A white picture with a square of [color] in its middle, as a file. */
    private fun picture(name: String, color: Int): String {
        val bitmap = Bitmap.createBitmap(64, 64, Bitmap.Config.ARGB_8888).apply { eraseColor(Color.WHITE) }
        // The square covers pixels 16 to 47 on both axes, 32x32 of the 64x64 image, so a border of
        // 16 white pixels surrounds it.
        for (x in 16 until 48) for (y in 16 until 48) bitmap.setPixel(x, y, color)
        val file = File(context.cacheDir, "$name.png")
        // PNG is lossless, so the colors read back unchanged; the quality argument has no effect
        // for PNG.
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        return file.path
    }

    /** The editor opened on a picked picture; its extra keys are hidden (all empty), so one value fills them all. */
    private fun openEditor(): BackgroundEditActivity {
        // setup() takes the activity through create, start, resume and its first layout, so
        // loading has already begun when the activity is returned.
        val intent = Intent(context, BackgroundEditActivity::class.java).putExtra("", picture("picked", Color.RED))
        return Robolectric.buildActivity(BackgroundEditActivity::class.java, intent).setup().get()
    }

    private fun laidOut(list: RecyclerView): RecyclerView = list.apply {
        // An exact 480x160 measure followed by a layout makes the RecyclerView bind rows. Without
        // it, findViewHolderForAdapterPosition would find no holders.
        measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(160, View.MeasureSpec.EXACTLY))
        layout(0, 0, 480, 160)
    }

    @Test
    fun editorShowsThePickedPictureAndAddsItsCutOutAsASticker() {
        val activity = openEditor()
        // the picked picture fills the background
        waitFor({ shown(activity) }) { activity.binding.backgroundImage.drawable is BitmapDrawable }

        // compressed, cut out by the service's stand-in, and added as a sticker
        waitFor { activity.stickerView.stickers.size == 1 }
        val cut = ((activity.stickerView.stickers[0] as DrawableSticker).drawable as BitmapDrawable).bitmap
        // Pixel (2, 2) comes from the white border, which the cut-out must make fully transparent.
        // The centre, from the red square, must stay opaque.
        assertEquals(0, Color.alpha(cut.getPixel(2, 2)))
        assertEquals(255, Color.alpha(cut.getPixel(cut.width / 2, cut.height / 2)))
        assertTrue(!activity.itemAdapter.isAdded)
    }

    @Test
    fun stripsShowTheTemplatesAndATapChangesTheBackground() {
        val activity = openEditor()
        // the template list the server would send, handed in where the view model puts its answer
        val templates = ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory())[ChangeBgMainViewModel::class.java]
        // Three templates whose second fields hold two distinct values, matching the two tabs
        // checked below. The thumbnail click below expects list.images[1] at position 0.
        val list = ImageList(listOf(
            ImageItem("2", "1", "sea", "beach", picture("sea", Color.GREEN), "m1", "5", "6"),
            ImageItem("1", "1", "sand", "beach", picture("sand", Color.BLUE), "m2", "5", "6"),
            ImageItem("1", "2", "snow", "winter", picture("snow", Color.YELLOW), "m3", "5", "6"),
        ))
        // Both values go straight onto the activity's view model: the selected background, and the
        // published types that feed the tabs and strips.
        templates.selectedBackground.value = list
        templates.publishTypes(list)
        // Idling delivers the updates posted to the observers of the view model's values.
        shadowOf(Looper.getMainLooper()).idle()

        assertEquals(2, activity.binding.tabs.tabLayout.tabCount)
        val strip = laidOut(activity.binding.listLayout.recyclerView)
        // The main strip holds all three templates, while the thumbnail strip below holds only the
        // first category's two.
        assertEquals(3, strip.adapter!!.itemCount)
        // the thumbnail strip shows the first category in its order
        val thumbnails = activity.supportFragmentManager.fragments.filterIsInstance<ThumbnailFragment>().single()
        val thumbs = laidOut(thumbnails.binding.rvThumbnail)
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals(2, thumbs.adapter!!.itemCount)

        waitFor({ shown(activity) }) { activity.binding.backgroundImage.drawable is BitmapDrawable }
        val before = activity.binding.backgroundImage.drawable
        // Clicking position 0 must select list.images[1]'s url. The shown drawable must then
        // become a new BitmapDrawable, not the one captured before.
        thumbs.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        assertEquals(list.images[1].url, activity.backgroundViewModel.selectedBackground.value)
        waitFor({ shown(activity) }) { activity.binding.backgroundImage.drawable.let { it is BitmapDrawable && it !== before } }

        // Position 2 in the main strip is the third template. Its url becomes the selection and
        // its name "snow" the title.
        strip.findViewHolderForAdapterPosition(2)!!.itemView.performClick()
        assertEquals(list.images[2].url, activity.backgroundViewModel.selectedBackground.value)
        assertEquals("snow", activity.binding.titleView.text.toString())
    }

    @Test
    fun saveWritesThePictureToTheGalleryAndShowsTheResultPanel() {
        val activity = openEditor()
        waitFor { activity.stickerView.stickers.size == 1 }
        // the gallery's content store
        Robolectric.setupContentProvider(CameraTest.DeviceImages::class.java, MediaStore.AUTHORITY)
        val saved = ByteArrayOutputStream()
        shadowOf(context.contentResolver).registerOutputStream(
            Uri.withAppendedPath(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, "1"), saved)

        // The sticker view must already be laid out, since its width is compared with the saved
        // picture's width below.
        assertTrue(activity.stickerView.width > 0)
        // the save's ad id is hidden: its dialog closes at once and the save goes on
        activity.binding.toolbar.confirmButton.performClick()
        // If the wait fails, the message gives the toast count and the number of bytes written so
        // far.
        waitFor({ "toasts: " + org.robolectric.shadows.ShadowToast.shownToastCount() + " " + saved.size() }) {
            activity.binding.saveResultLayout.visibility == View.VISIBLE
        }

        val picture = BitmapFactory.decodeByteArray(saved.toByteArray(), 0, saved.size())
        // The captured bytes must decode to a picture as wide as the sticker view. Afterwards the
        // edit menu is hidden and the stickers locked.
        assertEquals(activity.stickerView.width, picture.width)
        assertEquals(View.INVISIBLE, activity.binding.editMenuLayout.visibility)
        assertTrue(activity.stickerView.locked)
    }

    @Test
    fun renameShowsTheTitleAndPutsTheNewOneOnTheEditor() {
        val activity = openEditor()
        // Tapping the toolbar title opens the rename dialog as a fragment, and idling lets its
        // transaction run.
        activity.binding.toolbar.titleText.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val dialog = activity.supportFragmentManager.fragments
            .filterIsInstance<core.feature.edit.common.dialog.EditDialogFragment>().single()
        // The views are looked up in the dialog's window; the !! fails the test if the layout
        // lacks them.
        val input = dialog.requireDialog().findViewById<android.widget.EditText>(R.id.name_input)!!
        input.setText("holiday")
        dialog.requireDialog().findViewById<View>(R.id.confirm_button)!!.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // Confirming puts the typed text on the editor's title and marks the editor as changed.
        assertEquals("holiday", activity.binding.titleView.text.toString())
        assertTrue(activity.hasChanged)
    }
}
