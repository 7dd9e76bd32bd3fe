/*
 * Checks that the background-template screen builds one tab per category from an image list pushed
 * into its view model, and that the first category's page shows that category's templates in a
 * grid. It also checks that tapping a template tries to route onward. The fragment is attached
 * first, then the list is set and published on the activity-scoped view model. The main looper is
 * drained after each step so queued observer deliveries and fragment work finish before the
 * assertions run.
 */
package android.ngctsxjt.jbfctseasy

import android.os.Looper
import android.widget.TextView
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.background.observer.BackgroundListFragment
import app.camera.result.vm.ChangeBgMainViewModel
import app.face.config.remote.ImageItem
import app.face.config.remote.ImageList
import app.placeholder.PlaceholderActivity
import com.mc.cpyr.molule_change_background.view.fragment.BgMainFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class TemplateGridTest {

    /**
     * Runs every task already queued on the main looper, so posted LiveData deliveries and
     * fragment transactions complete before the next line reads the views.
     */
    private fun idle() = shadowOf(Looper.getMainLooper()).idle()

    @Test
    fun templateGridShowsOneTabPerCategoryAndATapGoesOnToTheHiddenViewerPath() {
        val activity = Robolectric.buildActivity(PlaceholderActivity::class.java).setup().get()
        val fragment = BgMainFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        idle()
        // the list the server would send, handed in where the view model puts its answer
        val vm = ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory())[ChangeBgMainViewModel::class.java]
        val list = ImageList(listOf(
            ImageItem("2", "1", "sea", "beach", "u1", "m1", "5", "6"),
            ImageItem("1", "1", "sand", "beach", "u2", "m2", "5", "6"),
            ImageItem("1", "2", "snow", "winter", "u3", "m3", "5", "6"),
        ))
        vm.selectedBackground.value = list
        // Three items across two categories, "beach" twice and "winter" once, so two tabs are
        // expected, in the order the categories first appear.
        vm.publishTypes(list)
        idle()

        val tabs = fragment.mBinding.tabLayout
        assertEquals(2, tabs.tabCount)
        assertEquals("beach", tabs.getTabAt(0)!!.text)
        assertEquals("winter", tabs.getTabAt(1)!!.text)

        val page = fragment.items[0] as BackgroundListFragment
        val grid = page.binding.recyclerView
        // Robolectric runs no real layout pass, so the RecyclerView is measured and laid out by
        // hand; without this no view holders are bound and findViewHolderForAdapterPosition
        // returns null.
        grid.measure(0, 0)
        grid.layout(0, 0, 320, 800)
        idle()
        // the category's templates in their order
        assertEquals(listOf("sand", "sea"), page.fragmentViewModel.gridItems.value!!.map { it.version })
        assertEquals(2, grid.adapter!!.itemCount)
        val first = grid.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals("sand", first.findViewById<TextView>(android.ngctsxjt.jbfctseasy.R.id.vir).text.toString())

        // the viewer's path is hidden: ARouter refuses the empty path
        val error = runCatching { first.performClick() }.exceptionOrNull()!!
        // The click must throw, but the routing failure may be wrapped, so every cause in the
        // chain is checked for the routing library's message.
        assertTrue(generateSequence(error) { it.cause }.any { it.message.orEmpty().endsWith("Parameter is invalid!") })
    }
}
