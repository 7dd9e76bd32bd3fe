package android.ngctsxjt.jbfctseasy

import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.RecyclerView
import app.net.connection.ConnectionInfo
import app.sync3.NetworkUpdateScheduler
import app.ui.dialog2.LoadingDialogFragment
import app.ui.list.DetailResultHandler
import app.wallpaper.dialog.WallpaperDialog
import app.wallpaper.popup.PageScrollListener
import com.mc.cpyr.lib_common.guide.GuideView
import com.mc.cpyr.module_wallpaper.view.fragment.WallpaperDetailFragment
import com.mc.cpyr.module_wallpaper.view.widget.ViewPagerLayoutManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

@RunWith(RobolectricTestRunner::class)
class WallpaperDetailTest {

    private fun item(n: Int) =
        ConnectionInfo("$n", "pic$n", "thumb$n", "url$n", "url$n", "", "0", "sea", 100, 178, false)

    private fun open(activity: FragmentActivity): WallpaperDetailFragment {
        val host = FrameLayout(activity).apply { id = 0x7f0f0011 }
        activity.setContentView(host)
        // the list page hands over the position and the list; both keys are hidden (""), so the list wins
        val fragment = WallpaperDetailFragment().apply {
            arguments = Bundle().apply { putParcelableArrayList("", arrayListOf<Parcelable>(item(1), item(2), item(3))) }
        }
        activity.supportFragmentManager.beginTransaction().add(host.id, fragment).commitNow()
        return fragment
    }

    @Test
    fun detailShowsTheListPageByPageAndItsUseButtonOpensTheSetWallpaperDialog() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = open(activity)
        val binding = fragment.binding
        assertEquals("pic1", binding.titleText.text.toString())
        // first run: the guide covers the window
        val decor = activity.window.decorView as ViewGroup
        assertTrue((0 until decor.childCount).any { decor.getChildAt(it) is GuideView })

        // the pager settles on its first page: the picture is shown
        val list: RecyclerView = binding.recyclerView
        list.measure(1080, 1920); list.layout(0, 0, 1080, 1920)
        assertEquals(3, list.adapter!!.itemCount)
        (list.layoutManager as ViewPagerLayoutManager).onScrollStateChanged(RecyclerView.SCROLL_STATE_IDLE)
        val page = list.findViewHolderForAdapterPosition(0)!!.itemView
        assertEquals(View.VISIBLE, page.findViewById<ImageView>(R.id.hct).visibility)
        assertEquals(View.VISIBLE, binding.previewProgress.visibility)
        // a page that comes into view while no page listener is set is let be
        val manager = list.layoutManager as ViewPagerLayoutManager
        val pages = manager.pageChangeListener
        manager.pageChangeListener = null
        list.scrollBy(0, 100)
        // each page that comes into view is reported once
        val selected = ArrayList<Int>()
        manager.pageChangeListener = object : PageScrollListener by pages!! {
            override fun onPageSelected(isNext: Boolean, position: Int) { selected.add(position) }
        }
        list.scrollBy(0, 1920)
        assertTrue(selected.isNotEmpty())
        assertEquals(selected.distinct(), selected)
        manager.pageChangeListener = pages

        // "use": the item's type test is hidden (""), so it counts as a picture and the set-wallpaper dialog opens
        binding.previewProgress.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.fragments.any { it is WallpaperDialog })

        binding.closeBtn.performClick()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun rewardPathShowsOnlyANoticeWhenOffElseTheLoadingDialogLeadsToTheAdAndUnlocksTheItem() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = open(activity)
        val manager = fragment.rewardAdManager
        // the detail's "unlock" branch: its label test is hidden, so it is driven here as that branch calls it
        manager.loadRewardAd(LoadingDialogFragment(), fragment.childFragmentManager, "unlock", DetailResultHandler(fragment))
        ShadowLooper.idleMainLooper()
        val notice = ShadowToast.getLatestToast().view!!.findViewById<android.widget.TextView>(R.id.ekd)
        assertEquals(activity.getString(R.string.b72), notice.text.toString())
        assertTrue(fragment.childFragmentManager.fragments.none { it is LoadingDialogFragment })

        NetworkUpdateScheduler.scheduleUpdate(1)
        try {
            manager.loadRewardAd(LoadingDialogFragment(), fragment.childFragmentManager, "unlock", DetailResultHandler(fragment))
            ShadowLooper.idleMainLooper()
            val dialog = fragment.childFragmentManager.fragments.filterIsInstance<LoadingDialogFragment>().single()
            dialog.binding.confirmButton.performClick()
            ShadowLooper.idleMainLooper()
        } finally {
            NetworkUpdateScheduler.scheduleUpdate(0)
        }
        // confirm asks for the reward ad; the stand-in has none ready, so it ends at once and the item counts as unlocked
        assertTrue((fragment.items[0] as ConnectionInfo).secure)
    }
}
