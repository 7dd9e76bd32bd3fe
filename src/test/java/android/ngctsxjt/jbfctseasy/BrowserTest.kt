package android.ngctsxjt.jbfctseasy

import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.widget.ImageButton
import app.framework.ui.core.page.host.FragmentHost
import app.platform.sdk.base.data.registry.RouteRegistry
import app.router.navigate.RouteLauncher
import app.ui.binding.ToolbarBaseBinding
import com.alibaba.android.arouter.exception.HandlerException
import com.tz.gg.pipe.web.WebFragment
import com.tz.gg.pipe.web.WebToolBarFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertThrows
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class BrowserTest {

    /** A plain page host, as the browser page is (its own fragment routes are hidden). */
    class BrowserHost : FragmentHost()

    @Test
    fun browserToolbarShowsTheTitleAndClosesThePageWhileThePageStopsAtItsHiddenRoute() {
        // the launch options as RouteLauncher hands them over (every hidden key is "")
        RouteRegistry.instance = RouteRegistry(null).put("", RouteLauncher.LaunchOptions("https://example.org/news", "News"))
        val host = Robolectric.buildActivity(BrowserHost::class.java).setup().get()
        val toolbar = WebToolBarFragment()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, toolbar).commitNow()
        val bar = (toolbar.getBinding() as ToolbarBaseBinding).toolbar
        assertEquals("News", bar.title)

        // the page reads its options, then looks its interrupt server up by a hidden (empty) route
        val page = WebFragment()
        val error = assertThrows(HandlerException::class.java) {
            host.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        }
        assertEquals("ARouter::Parameter is invalid!", error.message)
        assertEquals("https://example.org/news", page.url)
        assertNull(page.requireBinding().webView.url)

        bar.navigationIcon = ColorDrawable(Color.GRAY)
        (0 until bar.childCount).map { bar.getChildAt(it) }.first { it is ImageButton }.performClick()
        assertTrue(host.isFinishing)
    }
}
