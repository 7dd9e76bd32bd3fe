/*
 * Checks that ChangeBgPopupWindow lists the albums it is given and shows each album's name and the
 * folder of its photo. It must also hand the tapped album to the adapter's listener and call the
 * dismiss callback when closed. The listener and callback are installed before showing. After the
 * looper idles, the list is measured and laid out by hand so its rows exist for
 * findViewHolderForAdapterPosition.
 */
package android.ngctsxjt.jbfctseasy

import android.os.Looper
import android.widget.TextView
import app.ads.feed.list.item.AlbumAdapter
import app.changebg.edit.popup.ChangeBgPopupWindow
import app.gallery.model.Album
import app.gallery.model.Photo
import app.placeholder.PlaceholderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AlbumPopupTest {

    @Test
    fun albumChoiceListsTheAlbumsAndHandsOnTheTappedOne() {
        val activity = Robolectric.buildActivity(PlaceholderActivity::class.java).setup().get()
        // The photo's caption holds a file path, and the row's path text is expected to be that
        // path without its file name, /sdcard/DCIM/Camera.
        val camera = Album("Camera", mutableListOf(Photo().apply { caption = "/sdcard/DCIM/Camera/a.jpg" }))
        val popup = ChangeBgPopupWindow(activity, listOf(Album("All", mutableListOf()), camera))
        var chosen: Album? = null
        var dismissed = false
        popup.adapter!!.listener = object : AlbumAdapter.OnItemClickListener {
            override fun onItemClick(item: Album) { chosen = item }
        }
        popup.dismissCallback = object : ChangeBgPopupWindow.DismissCallback {
            override fun onDismissed() { dismissed = true }
        }
        popup.showAtLocation(activity.window.decorView, 0, 0, 0)
        shadowOf(Looper.getMainLooper()).idle()
        val list = popup.recyclerView
        // Zero is a MeasureSpec of mode UNSPECIFIED with size 0, and the layout then gives the
        // list 480 by 800 to place its rows in.
        list.measure(0, 0)
        list.layout(0, 0, 480, 800)
        assertEquals(2, list.adapter!!.itemCount)
        val row = list.findViewHolderForAdapterPosition(1) as AlbumAdapter.ItemHolder
        // startsWith lets the title hold more than the album's name.
        assertTrue(row.title.text.toString().startsWith("Camera"))
        assertEquals("/sdcard/DCIM/Camera", (row.path as TextView).text.toString())
        row.itemView.performClick()
        assertEquals(camera, chosen)
        popup.dismiss()
        assertTrue(dismissed)
        assertFalse(popup.isShowing)
    }
}
