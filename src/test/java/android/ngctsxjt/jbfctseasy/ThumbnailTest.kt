/*
 * Checks that the thumbnail strip fragment takes its title from its arguments and, after an
 * observer delivers an image list, lists only the items of its own category. It then checks that
 * tapping a thumbnail writes that item's value into the activity-scoped background view model. Of
 * the three items, two belong to "beach", so two rows are expected.
 */
package android.ngctsxjt.jbfctseasy

import android.os.Looper
import androidx.core.os.bundleOf
import androidx.lifecycle.ViewModelProvider
import app.background.observer.ThumbnailObserver
import app.face.config.remote.ImageItem
import app.face.config.remote.ImageList
import app.main.lib.background.ui.state.BackgroundViewModel
import app.placeholder.PlaceholderActivity
import com.mc.cpyr.molule_change_background.view.fragment.ThumbnailFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class ThumbnailTest {

    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun stripShowsTheCategoryThumbnailsAndATapPicksOne() {
        val activity = Robolectric.buildActivity(PlaceholderActivity::class.java).setup().get()
        // the title's argument key is hidden, so it is the empty key
        val fragment = ThumbnailFragment().apply { arguments = bundleOf("" to "beach") }
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        assertEquals("beach", fragment.binding.tvTitle.text.toString())

        val list = ImageList(listOf(
            ImageItem("2", "1", "sea", "beach", "u1", "m1", "5", "6"),
            ImageItem("1", "1", "sand", "beach", "u2", "m2", "5", "6"),
            ImageItem("1", "2", "snow", "winter", "u3", "m3", "5", "6"),
        ))
        // Calls onChanged directly rather than going through LiveData, so delivery is synchronous;
        // the "beach" argument selects which category's items reach the strip.
        ThumbnailObserver<ImageList>(fragment, "beach").onChanged(list)
        idle()

        val strip = fragment.binding.rvThumbnail
        // Measured and laid out by hand so Robolectric binds the rows that the click below needs.
        strip.measure(0, 0)
        strip.layout(0, 0, 480, 160)
        idle()
        assertEquals(2, strip.adapter!!.itemCount)
        // Position 0 is expected to hold the "sand" item, since the expected "u2" is that item's
        // value, so the strip orders items the same way the template grid does.
        strip.findViewHolderForAdapterPosition(0)!!.itemView.performClick()
        idle()
        val picked = ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory())[BackgroundViewModel::class.java]
        assertEquals("u2", picked.selectedBackground.value)
    }
}
