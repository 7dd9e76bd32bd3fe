/*
 * Robolectric tests of a pooled ad's life and of how the SDK ad config becomes query positions.
 * The first acquires a ready ad from AdPool, loads its native view, shows it and clicks the bound
 * container; the second runs ConfigFetchLambda and reads what QueryBuilder published.
 */
package android.ngctsxjt.jbfctseasy

import ad.config.helper.ConfigFetchLambda
import ad.readycache.AdPool
import ad.request.loader.impl.QueryBuilder
import ad.status.AdItem
import android.widget.FrameLayout
import android.widget.TextView
import org.robolectric.RuntimeEnvironment
import app.sdk.bridge.manager.config.SdkConfigManager
import com.vimedia.core.kinetic.config.ADConfig
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdCoreTest {

    @Test
    fun aPooledAdLoadsThePlaceholderShowsOnceAndReportsClicks() {
        val item = AdItem("feed", "native", "feed_pos")
        val pool = AdPool.getInstance()
        assertTrue(pool.hasReadyAd(item))
        val ad = pool.acquireAd(item)!!
        val info = ad.loadNativeAd(RuntimeEnvironment.getApplication(), "home", null, null)
        assertEquals("AD", (info.adView as TextView).text.toString())
        // A second load returns the very same view object, so the view is kept per ad.
        assertTrue(info.adView === ad.loadNativeAd(RuntimeEnvironment.getApplication(), "home", null, null).adView)
        assertTrue(pool.adMap["feed_pos"]!!.contains(ad))
        assertTrue(ad.show())
        assertEquals("shown", ad.adParam.state)
        // Showing takes the ad out of the pool's list for its position, so a shown ad is not
        // handed out again.
        assertFalse(pool.adMap["feed_pos"]!!.contains(ad))
        val container = FrameLayout(RuntimeEnvironment.getApplication())
        info.viewBinder!!.onResult(container, emptyList())
        container.performClick()
        assertEquals("clicked", ad.adParam.state)
    }

    @Test
    fun theSdkAdConfigBecomesTheQueryPositions() = runBlocking {
        SdkConfigManager.getInstance().adConfig = ADConfig().apply {
            ooO00oo_3 = mutableListOf(ADConfig.Position("splash", "splash", "s1"), ADConfig.Position(null, "feed", "f1"))
        }
        ConfigFetchLambda(null).invoke()
        ShadowLooper.idleMainLooper()
        val positions = QueryBuilder.getInstance().conditions.latest()!!
        // Only the position with a name survives: the one whose first field is null is left out of
        // the published items.
        assertTrue(positions.isZero())
        assertEquals(listOf(AdItem("splash", "splash", "s1")), positions.value!!.items)
        assertEquals("s1", QueryBuilder.instance.find("splash")?.value)
    }
}
