/*
 * Tests the wallpaper list screen. Posting an image response into the activity-scoped view model
 * should give one tab per category ordered by typeSort. Each page should list its pictures by
 * imgSort with an ad row inserted, and a tap should try to open the detail route. The second test
 * starts offline, checks the placeholder, and expects the first load and a manual retry to each
 * report an ErrorEvent. Fragments are attached to a FrameLayout host with a fixed id so commitNow
 * has a container.
 */
package android.ngctsxjt.jbfctseasy

import android.content.Context
import android.net.ConnectivityManager
import android.view.View
import android.widget.FrameLayout
import app.feature.modules.base.mvvm.ErrorEvent
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import app.ads.feed.bind.PhotoViewHolderAlt
import app.bridge.impl.IntPair
import app.face.config.remote.ImgItem
import app.face.config.remote.ImgResponse
import app.net.connection.ConnectionInfo
import app.ui.list.ProductListFragment
import app.wallpaper.viewmodel.WallpaperViewModel
import com.bumptech.glide.Glide
import com.drakeet.multitype.MultiTypeAdapter
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperFragment
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class WallpaperListTest {

    /**
     * The picture name is "pic" plus sort, so the expected names show the resulting order; sort
     * fills the first and eighth fields and typeSort the second.
     */
    private fun item(sort: Int, typeSort: Int, type: String) =
        ImgItem("$sort", "$typeSort", "pic$sort", type, null, null, "image", "$sort", "0")

    @Test
    fun listsShowOnePagePerCategoryAndATapAsksForTheDetailRoute() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val host = FrameLayout(activity).apply { id = 0x7f0f0001 }
        activity.setContentView(host)
        val fragment = WallpaperFragment()
        activity.supportFragmentManager.beginTransaction().add(host.id, fragment).commitNow()
        // the run provides the lists the server would send: two categories, sorted by typeSort and imgSort
        val items = (5 downTo 1).map { item(it, 2, "sea") } + item(1, 1, "sky")
        ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory()).get(WallpaperViewModel::class.java)
            .wallpaper.post(ImgResponse(items))
        ShadowLooper.idleMainLooper()

        val tabs = fragment.binding.tabLayout
        assertEquals(listOf("sky", "sea"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // Selecting page 1 makes the pager create that page, so its list can be read.
        fragment.binding.viewPager.currentItem = 1
        ShadowLooper.idleMainLooper()
        val page = fragment.items[1] as ProductListFragment
        val list = page.binding.recyclerView
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        val shown = (list.adapter as MultiTypeAdapter).items
        // five pictures in imgSort order with an ad row after the fourth
        assertEquals(listOf("pic1", "pic2", "pic3", "pic4"), shown.take(4).map { (it as ConnectionInfo).value })
        assertTrue(shown[4] is IntPair)
        // Six rows: five pictures plus the single IntPair row at index 4, which leaves pic5 as the
        // last row.
        assertEquals(6, shown.size)

        // a scroll that comes to rest lets the pictures' requests run
        list.smoothScrollBy(0, 200)
        // Advancing the looper 2 s lets the smooth scroll finish; once the list is idle the page's
        // Glide requests must not be paused.
        ShadowLooper.idleMainLooper(2, TimeUnit.SECONDS)
        assertEquals(RecyclerView.SCROLL_STATE_IDLE, list.scrollState)
        assertFalse(Glide.with(page).isPaused)

        // a tap opens the detail route with the position and the list: its path is hidden, so ARouter refuses it
        val errors = ArrayList<Throwable>()
        // The click's routing failure is expected to reach RxJava's global error handler, so it is
        // collected there; the handler is reset in finally so other tests don't inherit it.
        RxJavaPlugins.setErrorHandler { errors.add(it) }
        try {
            (list.findViewHolderForAdapterPosition(1) as PhotoViewHolderAlt).cardView.performClick()
        } finally {
            RxJavaPlugins.setErrorHandler(null)
        }
        // The message may sit on the error or on its cause, so both are searched; the joined
        // messages serve as the assertion's failure text.
        assertTrue(errors.joinToString { "${it.cause?.message ?: it.message}" }, errors.any { "Parameter is invalid" in "${it.cause?.message}${it.message}" })
    }

    @Test
    fun withoutNetworkThePlaceholderShowsAndARetryFailsAtTheHiddenAddress() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // The active network is removed before the fragment is attached, so its first load already
        // sees no connection.
        shadowOf(cm).setActiveNetworkInfo(null)
        val host = FrameLayout(activity).apply { id = 0x7f0f0002 }
        activity.setContentView(host)
        val fragment = WallpaperFragment()
        activity.supportFragmentManager.beginTransaction().add(host.id, fragment).commitNow()
        val binding = fragment.binding
        assertEquals(View.VISIBLE, binding.tabContainer.visibility)
        assertEquals(View.GONE, binding.tabScroll.visibility)

        val failures = ArrayList<ErrorEvent>()
        fragment.viewModel.events.observeForever { if (it is ErrorEvent) failures.add(it) }
        // The load fails off the main thread, so this sleeps and drains the main looper in turns
        // until count ErrorEvents arrive or 5 s pass; the assertions then check the exact count.
        fun waitForFailures(count: Int) {
            val end = System.currentTimeMillis() + 5000
            while (failures.size < count && System.currentTimeMillis() < end) {
                Thread.sleep(20)
                ShadowLooper.idleMainLooper()
            }
        }
        waitForFailures(1) // the first load, started with the model
        // The retry button starts a second load, which should add a second failure.
        binding.includeBar.button.performClick()
        waitForFailures(2)
        // the server's address is hidden: Retrofit refuses it and the loading views hide again
        assertEquals(2, failures.size)
        assertTrue(failures.last().error is IllegalArgumentException)
        assertEquals(View.GONE, binding.progressBar.visibility)
    }
}
