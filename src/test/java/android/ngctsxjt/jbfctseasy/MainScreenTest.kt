/*
 * Tests MainActivity as opened through its ARouter route, together with the tab pieces.
 * TabsManager gives each tab a BadgeView whose number is set by a local broadcast.
 * AutoSizeTextView and BadgeView read their layout attributes, and a title is bold only while
 * selected. The screen must also close on its receiver's broadcast. openMain checks that the
 * started intent names MainActivity before building it, so later failures are not about routing.
 */
package android.ngctsxjt.jbfctseasy

import android.content.Intent
import android.graphics.Typeface
import android.view.View
import android.widget.LinearLayout
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.localbroadcastmanager.content.LocalBroadcastManager
import androidx.viewpager.widget.ViewPager
import app.badge.view.BadgeView
import app.tabs.TabsView
import app.ui.main.MainActivity
import app.ui.tabs.FragmentTabItem
import app.ui.text2.AutoSizeTextView
import com.alibaba.android.arouter.launcher.ARouter
import com.google.android.material.tabs.TabLayout
import com.tz.gg.kits.newtab.TabsManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class MainScreenTest {

    private fun openMain(): MainActivity {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/app/main").navigation(app)
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(MainActivity::class.java.name, intent.component!!.className)
        return Robolectric.buildActivity(MainActivity::class.java, intent).setup().get()
    }

    @Test
    fun mainScreenOpensByItsRouteWithTheTabsOfItsConfig() {
        val activity = openMain()
        assertFalse(activity.isFinishing)
        // the tab config is a hidden string: no tabs are registered from it
        assertEquals(0, activity.tabLayout.tabCount)
        // the pages end where the tab strip begins, at the foot of the screen
        assertEquals(activity.tabLayout.top, activity.viewPager.bottom)
        // The strip's bottom equals its parent's height, so it sits at the parent's foot.
        assertEquals((activity.tabLayout.parent as View).height, activity.tabLayout.bottom)
    }

    @Test
    fun tabsGetBadgeViewsAndTheBadgeBroadcastSetsTheirNumber() {
        val activity = openMain()
        // The pager gets a generated id, so it stays distinct from the activity's own views.
        val pager = ViewPager(activity).apply { id = View.generateViewId() }
        val tabs = TabLayout(activity)
        val strip = LinearLayout(activity).apply { addView(tabs); addView(pager) }
        activity.addContentView(strip, LinearLayout.LayoutParams(-1, -1))
        // A single tab item keyed news, of type 3; the broadcast below sends the same 3.
        val item = object : FragmentTabItem() {
            override fun getFragmentHolder() = null
            override fun createFragment() = Fragment()
            override fun getIndex() = R.drawable.ic_tab
            override fun getType() = 3
            override fun getKey() = "news"
        }.apply { label = "News" }
        // A TabsView that exposes the new pager, the tab layout and the one item; setTabAt and
        // refresh do nothing here.
        val host = object : TabsView {
            override val viewPager = pager
            override val tabLayout = tabs
            override val tabs = listOf<FragmentTabItem>(item)
            override fun setTabAt(position: Int, tabItem: FragmentTabItem?) {}
            override fun refresh() {}
        }
        // The tabs are bound to the pager, refreshTabs builds the badge views, and onCreate starts
        // the manager so the broadcast below is heard. Idling then runs whatever these steps
        // posted.
        val manager = TabsManager(activity, host)
        tabs.setupWithViewPager(pager)
        manager.refreshTabs()
        manager.onCreate()
        ShadowLooper.idleMainLooper()
        val badge = tabs.getTabAt(0)!!.customView as BadgeView
        assertEquals("News", badge.mName)
        // the action and the extras' keys are hidden (all ""): one int is the tab type and the number
        LocalBroadcastManager.getInstance(activity).sendBroadcastSync(Intent("").putExtra("", 3))
        // The number 3 becomes the badge number and makes number_text visible.
        assertEquals(3, badge.mBadgeNumber)
        assertEquals(View.VISIBLE, badge.findViewById<View>(R.id.number_text).visibility)

        // the strip leaves the window and comes back: the tab keeps one icon and one label
        strip.removeView(tabs)
        strip.addView(tabs, 0)
        assertEquals(1, badge.childCount)
        assertEquals(View.VISIBLE, badge.findViewById<View>(R.id.number_text).visibility)
    }

    @Test
    fun tabViewsKeepTheAttributesOfTheirLayout() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // An attribute set built in code passes the text, size and padding as a layout would.
        val attrs = Robolectric.buildAttributeSet()
            .addAttribute(android.R.attr.text, "News")
            .addAttribute(android.R.attr.textSize, "20px")
            .addAttribute(android.R.attr.paddingLeft, "7px")
            .build()
        val title = AutoSizeTextView(activity, attrs)
        assertEquals("News", title.text.toString())
        // 20px is read as exactly 20 pixels, with no scaling.
        assertEquals(20f, title.textSize, 0f)
        assertEquals(7, BadgeView(activity, attrs).paddingLeft)
    }

    @Test
    fun aTabTitleIsBoldOnlyWhileSelected() {
        val title = AutoSizeTextView(Robolectric.buildActivity(FragmentActivity::class.java).setup().get(), null)
        // Selection switches the typeface style between BOLD and NORMAL.
        title.isSelected = true
        assertEquals(Typeface.BOLD, title.typeface.style)
        title.isSelected = false
        assertEquals(Typeface.NORMAL, title.typeface.style)
    }

    @Test
    fun theMainScreenClosesOnItsReceiversBroadcast() {
        val activity = openMain()
        // the receiver's action is hidden (""): its broadcast reaches the screen's listener, which closes the screen
        RuntimeEnvironment.getApplication().sendBroadcast(Intent(""))
        // Idling delivers the broadcast, and the listener then finishes the activity.
        ShadowLooper.idleMainLooper()
        assertTrue(activity.isFinishing)
    }
}
