/*
 * Robolectric test of the gallery picker dialog shown over a PlaceholderActivity. It expects the
 * picker's own loading to fail with a ParseException and then puts one photo into the dialog's
 * view model. It then checks that clicking the photo sets the media path on the host activity's
 * editor model.
 */
package android.ngctsxjt.jbfctseasy

import android.os.Looper
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.changebg.edit.viewmodel.ChangeBgEditViewModel
import app.changebg.edit.viewmodel.GalleryViewModel
import app.gallery.model.Photo
import app.placeholder.PlaceholderActivity
import com.mc.cpyr.molule_change_background.view.dialog.GalleryDialogFragment
import java.awt.image.BufferedImage
import java.io.File
import java.text.ParseException
import javax.imageio.ImageIO
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class GalleryPickTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun pickedPhotoGoesToTheEditorModel() {
        val activity = Robolectric.buildActivity(PlaceholderActivity::class.java).setup().get()
        val file = File(activity.cacheDir, "gallery.png")
        // A real 120x80 PNG is written with ImageIO, so the photo's path points at an existing
        // file.
        ImageIO.write(BufferedImage(120, 80, BufferedImage.TYPE_INT_RGB), "png", file)

        // the media query's date pattern is hidden: the picker's own loading fails there, and the
        // app's crash handler would end the process, so the failure is caught here instead
        val crashes = mutableListOf<Throwable>()
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        // The handler is replaced only around showing the dialog and restored in finally, so later
        // code runs with the usual handler.
        Thread.setDefaultUncaughtExceptionHandler { _, e -> crashes += e }
        val dialog = GalleryDialogFragment.newInstance("album")
        try {
            dialog.show(activity.supportFragmentManager, "gallery")
            idle()
            // The real sleep gives the loading thread time to fail before the looper is idled
            // again.
            Thread.sleep(200)
            idle()
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(handler)
        }
        // Each recorded throwable's cause chain is walked, so a ParseException wrapped by another
        // exception still counts.
        assertTrue(crashes.any { generateSequence(it) { e -> e.cause }.any { e -> e is ParseException } })

        // the photos the media query would have found
        val gallery = ViewModelProvider(dialog, ViewModelProvider.NewInstanceFactory())[GalleryViewModel::class.java]
        gallery.images.value = listOf(Photo().apply { caption = file.path })
        idle()
        val grid: RecyclerView = dialog.binding.recyclerView
        // measure(0, 0) passes UNSPECIFIED for both specs. The explicit layout then gives the grid
        // a 320x800 area, so its one row gets a view holder.
        grid.measure(0, 0)
        grid.layout(0, 0, 320, 800)
        idle()
        assertEquals(1, grid.adapter!!.itemCount)

        grid.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        // The same activity-scoped key is used here, so the value the picker set on this model can
        // be read back.
        val editor = ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory())[ChangeBgEditViewModel::class.java]
        // the editor that hosts the picker cuts the portrait out of it (EditorTest)
        assertEquals(file.path, editor.mediaPath.value)
    }
}
