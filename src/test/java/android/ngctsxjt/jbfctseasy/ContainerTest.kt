/*
 * Checks the two container activities that host a routed fragment. The first test navigates
 * through ARouter's container route and expects FragmentContainerActivity to finish at once when
 * its intent carries no fragment route. The second puts a fragment route straight into ARouter's
 * route table and starts ContainerActivity with it. It then checks that the fragment is placed in
 * the container view and that setting the title reaches the toolbar.
 */
package android.ngctsxjt.jbfctseasy

import android.content.Intent
import androidx.fragment.app.Fragment
import app.container.FragmentContainerActivity
import app.container2.ContainerActivity
import com.alibaba.android.arouter.facade.enums.RouteType
import com.alibaba.android.arouter.facade.model.RouteMeta
import com.alibaba.android.arouter.launcher.ARouter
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
class ContainerTest {

    /**
     * Empty fragment used as the route target, so the shown fragment can be recognised by its type
     * alone.
     */
    class PageFragment : Fragment()

    @Test
    fun containerWithoutAFragmentRouteFinishes() {
        val app = RuntimeEnvironment.getApplication()
        ARouter.getInstance().build("/open/activity/container").navigation(app)
        /**
         * Robolectric records started activities instead of launching them, so the intent is read
         * from the shadow application and replayed with buildActivity.
         */
        val intent = shadowOf(app).nextStartedActivity
        assertEquals(FragmentContainerActivity::class.java.name, intent.component!!.className)
        val activity = Robolectric.buildActivity(FragmentContainerActivity::class.java, intent).setup().get()
        assertTrue(activity.isFinishing)
    }

    @Test
    fun titledContainerShowsTheFragmentOfTheRouteInItsExtra() {
        // the extra's key is a hidden string (empty): the route goes under that key
        @Suppress("UNCHECKED_CAST")
        val routes = Class.forName("com.alibaba.android.arouter.core.Warehouse").getDeclaredField("routes")
            .apply { isAccessible = true }.get(null) as MutableMap<String, RouteMeta>
        // Writing into Warehouse.routes skips the generated route groups, so looking up /test/page
        // finds this RouteMeta of type FRAGMENT.
        routes["/test/page"] = RouteMeta.build(RouteType.FRAGMENT, PageFragment::class.java, "/test/page", "test", -1, 0)
        val intent = Intent(RuntimeEnvironment.getApplication(), ContainerActivity::class.java).putExtra("", "/test/page")
        val activity = Robolectric.buildActivity(ContainerActivity::class.java, intent).setup().get()
        // Lets the fragment transaction commit before findFragmentById looks in the container.
        ShadowLooper.idleMainLooper()
        assertFalse(activity.isFinishing)
        val shown = activity.supportFragmentManager.findFragmentById(activity.binding.container.id)
        assertTrue(shown is PageFragment)
        // Setting the activity title has to be forwarded to the toolbar held in the binding.
        activity.title = "page"
        assertEquals("page", activity.binding.toolbarBinding.toolbar.title)
    }
}
