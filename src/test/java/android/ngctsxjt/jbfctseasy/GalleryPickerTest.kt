/*
 * Tests GalleryViewModel on its own, without the dialog. One test checks how separators are
 * inserted into a photo list. The other checks that loading images stops with a ParseException
 * before any images are published or any observer is registered.
 */
package android.ngctsxjt.jbfctseasy

import app.changebg.edit.viewmodel.GalleryViewModel
import app.changebg.edit.viewmodel.loadImages
import app.gallery.model.Photo
import java.text.ParseException
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GalleryPickerTest {

    @Test
    fun photosGetASeparatorEveryNinthEntry() {
        // Ten photos give eleven entries: one separator is added, and the entry at index 9 has
        // span size 2.
        val list = GalleryViewModel().insertSeparators(MutableList(10) { Photo() })
        assertEquals(11, list.size)
        assertEquals(2, list[9].spanSize)
    }

    @Test
    fun galleryQueryStopsAtTheHiddenDateOfItsSelection() {
        // the selection's date pattern and text are hidden: the query cannot build its date argument
        val vm = GalleryViewModel()
        assertThrows(ParseException::class.java) { runBlocking { vm.loadImages() } }
        // Both values are still null, so nothing was published or registered before the exception.
        assertNull(vm.images.value)
        assertNull(vm.contentObserver)
    }
}
