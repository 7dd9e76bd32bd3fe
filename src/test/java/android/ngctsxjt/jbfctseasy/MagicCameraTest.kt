/*
 * Exercises the magic-camera screens. MagicCameraFragment shows an effect bar, category tabs and
 * progress driven by ChangeBgMainViewModel. CameraPageFragment shows a picture grid and handles
 * taps both online and offline. Two result ad rows, EhvItemView and TflItemView, are checked last.
 * The shared images list enters through selectedBackground on a view model scoped to the activity,
 * so a fragment in that activity sees the same model. Fragments are attached with commitNow before
 * the model is fed, and the RxJava error handler is reset in a finally block.
 */
package android.ngctsxjt.jbfctseasy

import android.content.Context
import android.net.ConnectivityManager
import android.os.Bundle
import android.view.View
import android.widget.FrameLayout
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.ViewModelProvider
import app.ad.nativead.model.NativeAdInfo
import app.ads.feed.bind.PhotoViewHolder
import app.camera.result.ui.EhvItemView
import app.camera.result.ui.TflItemView
import app.camera.feature.result.action.ItemClickNotifier
import app.camera.result.vm.ChangeBgMainViewModel
import app.face.config.remote.ImageItem
import app.face.config.remote.ImageList
import app.feature.modules.base.mvvm.ErrorEvent
import app.feature.modules.base.mvvm.LoadNewsAction
import app.gallery.ui.CameraPageFragment
import app.placeholder.PlaceholderActivity
import com.mc.cpyr.module_magic_camera.view.fragment.MagicCameraFragment
import io.reactivex.rxjava3.plugins.RxJavaPlugins
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertSame
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class MagicCameraTest {

    // the server's picture list: two categories ("sea" sorted second by typeSort), pictures sorted by imgSort
    private val images = ImageList(
        listOf("3", "1", "2").map { ImageItem(it, "2", "sea$it", "sea", "pic$it", null, "0", "0") } +
            ImageItem("1", "1", "sky1", "sky", "sky", null, "0", "0")
    )

    @Test
    @Config(fontScale = 2f)
    fun homeShowsTheEffectsAndOneTabPerCategoryUpToItsHiddenTabColour() {
        // hosted as the start command hosts its route, with the app's theme (its toolbar becomes the action bar);
        // not made visible: the pages (built on layout) would read their hidden argument keys
        val activity = Robolectric.buildActivity(PlaceholderActivity::class.java).create().start().resume().get()
        val fragment = MagicCameraFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        assertNotNull(activity.supportActionBar)
        // The effect bar lists four effects.
        assertEquals(4, fragment.binding.topBar.faceRecycler.adapter!!.itemCount)
        // the bar's 8dp padding follows the screen's density, whatever the font size
        assertEquals((8 * activity.resources.displayMetrics.density + 0.5f).toInt(), fragment.binding.topBar.topBar.paddingLeft)

        // The model comes from the activity's store, the one the fragment reads, so posting to it
        // reaches the fragment.
        val model = ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory()).get(ChangeBgMainViewModel::class.java)
        // the list reaches the tabs; styling the first tab parses a hidden colour ("") and stops there
        assertThrows(RuntimeException::class.java) { model.selectedBackground.post(images) }
        // Even though the post throws, typeNames and the tabs are already set. sky comes before
        // sea because its category sort value is 1 and sea's is 2.
        assertEquals(listOf("sky", "sea"), model.typeNames.value)
        val tabs = fragment.binding.tabLayout
        assertEquals(listOf("sky", "sea"), (0 until tabs.tabCount).map { tabs.getTabAt(it)!!.text.toString() })
        // faceItems holds one entry per category, two here.
        assertEquals(2, fragment.faceItems.size)

        // the model's loading shows the progress; a failure hides it again
        model.events.value = LoadNewsAction()
        // LoadNewsAction shows the progress bar; ErrorEvent then hides it along with the loading
        // text.
        assertEquals(View.VISIBLE, fragment.binding.progressBar.visibility)
        model.events.value = ErrorEvent(IllegalStateException())
        assertEquals(View.GONE, fragment.binding.progressBar.visibility)
        assertEquals(View.GONE, fragment.binding.loadingText.visibility)
    }

    @Test
    fun categoryPageShowsItsPicturesAndATapStopsAtTheHiddenRouteOrToastsOffline() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The host is given an id by hand so the page can be added to a known container.
        val host = FrameLayout(activity).apply { id = 0x7f0f0012 }
        activity.setContentView(host)
        // The list is put on the activity's model before the page is added, and the page's grid is
        // filled from it.
        ViewModelProvider(activity, ViewModelProvider.NewInstanceFactory()).get(ChangeBgMainViewModel::class.java)
            .selectedBackground.post(images)
        // the category goes under its hidden key ("")
        val page = CameraPageFragment().apply { arguments = Bundle().apply { putString("", "sea") } }
        activity.supportFragmentManager.beginTransaction().add(host.id, page).commitNow()
        val list = page.binding.recyclerView
        // Measuring and laying out the RecyclerView by hand creates the view holders that
        // findViewHolderForAdapterPosition reads; without a layout pass it returns null.
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        ShadowLooper.idleMainLooper()
        val titles = (0 until 3).map { (list.findViewHolderForAdapterPosition(it) as PhotoViewHolder).title.text.toString() }
        // The sea pictures were given as 3, 1, 2, so this order can only come from sorting by
        // imgSort.
        assertEquals(listOf("sea1", "sea2", "sea3"), titles)

        // online: the tap is counted, then its next page's path is hidden, so ARouter refuses it
        val before = ItemClickNotifier.clicks.value!!
        val errors = ArrayList<Throwable>()
        // ARouter's refusal arrives as an RxJava error, so a handler collects it for the
        // assertion; it is reset in the finally block so later tests get the default again.
        RxJavaPlugins.setErrorHandler { errors.add(it) }
        try {
            (list.findViewHolderForAdapterPosition(1) as PhotoViewHolder).cardView.performClick()
            assertEquals(before + 1, ItemClickNotifier.clicks.value)
            assertTrue(errors.any { "Parameter is invalid" in "${it.cause?.message}${it.message}" })

            // offline: a toast and no next step
            val cm = activity.getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
            // A null active network makes the page treat the device as offline.
            shadowOf(cm).setActiveNetworkInfo(null)
            Thread.sleep(600) // past the click debounce
            (list.findViewHolderForAdapterPosition(2) as PhotoViewHolder).cardView.performClick()
        } finally {
            RxJavaPlugins.setErrorHandler(null)
        }
        assertNotNull(ShadowToast.getLatestToast())
        // The counter still shows only one more than before, because the offline tap shows a toast
        // and is not counted.
        assertEquals(before + 1, ItemClickNotifier.clicks.value)
    }

    @Test
    fun resultAdRowsShowTheAdsTextsAndHoldItsView() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val parent = FrameLayout(activity)
        // Both rows get an ad with title Title, body Body and button text Open, each with a fresh
        // view of its own.
        fun ad(view: View) = NativeAdInfo(1, "Title", "Body", view, 0, null, "Open", "", null)

        val ehvAd = View(activity)
        val ehv = EhvItemView().apply { render(activity, parent, ad(ehvAd)) }
        // EhvItemView puts the title into hintText, the body into subtitleText and the button text
        // into titleText, and it adds the ad's view to containerLayout.
        assertEquals(listOf("Title", "Body", "Open"), listOf(ehv.binding.hintText, ehv.binding.subtitleText, ehv.binding.titleText).map { it.text.toString() })
        assertSame(ehv.binding.containerLayout, ehvAd.parent)

        val tflAd = View(activity)
        val tfl = TflItemView().apply { render(activity, parent, ad(tflAd)) }
        // TflItemView maps the same three texts, in order, to title, subtitle and caption, and
        // adds the ad's view to container.
        assertEquals(listOf("Title", "Body", "Open"), listOf(tfl.binding.title, tfl.binding.subtitle, tfl.binding.caption).map { it.text.toString() })
        assertSame(tfl.binding.container, tflAd.parent)
    }
}
