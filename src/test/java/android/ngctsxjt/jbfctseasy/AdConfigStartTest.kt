/*
 * Robolectric test that feeds a strategy config and an ad config through AppInitializer's config
 * callback, then checks that QueryBuilder ends up with the strategy key and the feed position. It
 * then resumes an activity implementing Marker and checks that ConfigHelper.start returns null,
 * because the check has already run.
 */
package android.ngctsxjt.jbfctseasy

import ad.request.loader.impl.QueryBuilder
import android.app.Activity
import app.ad.lifecycle.AdLifecycleCallbacks
import app.media.model.Marker
import app.sdk.bridge.manager.config.SdkConfigManager
import app.startup6.AppInitializer
import com.vimedia.core.kinetic.api.Constant.CFGCODE
import com.vimedia.core.kinetic.api.Constant.CFGTYPE
import com.vimedia.core.kinetic.config.ADConfig
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdConfigStartTest {

    /**
     * An activity implementing Marker, the kind of screen the ad lifecycle callbacks react to.
     */
    class MarkedActivity : Activity(), Marker

    @Test
    fun theSdkConfigResultFillsTheQueryAndTheFirstMarkedScreenStartsTheConfig() {
        SdkConfigManager.getInstance().adConfig = ADConfig().apply {
            ooO00oo_3 = mutableListOf(ADConfig.Position("feed", "native", "f1"))
        }
        // Only the map's value matters here; the test later expects key-1 as the published
        // ordering key.
        SdkConfigManager.getInstance().strategyConfig = mapOf("" to "key-1")
        val starter = AppInitializer.instance
        starter.init(RuntimeEnvironment.getApplication())
        // the SDK reports its strategy config (ordinal 0) and its ad config (ordinal 1)
        starter.ConfigCallback().onConfigResult(CFGTYPE.values()[0], CFGCODE.SUCCESS)
        starter.ConfigCallback().onConfigResult(CFGTYPE.values()[1], CFGCODE.SUCCESS)
        // the positions are collected off the main thread, then published on it
        val until = System.currentTimeMillis() + 5000
        // Polls for up to 5000 ms, idling the main looper every 20 ms so the posted publish can
        // run; a timeout falls through to the failing asserts.
        while (QueryBuilder.instance.find("feed") == null && System.currentTimeMillis() < until) {
            ShadowLooper.idleMainLooper()
            Thread.sleep(20)
        }
        assertEquals("key-1", QueryBuilder.getInstance().orderings.latest()!!.value!!.key)
        assertEquals("f1", QueryBuilder.instance.find("feed")?.value)

        // the config check already ran once through the fetch; a marked screen resumed later starts nothing more
        val callbacks = AdLifecycleCallbacks.instance
        val activity = Robolectric.buildActivity(MarkedActivity::class.java).setup().get()
        callbacks.onActivityResumed(activity)
        // A null from start shows that the resume began no new config check.
        assertNull(ad.config.helper.ConfigHelper.start())
        assertNotNull(activity)
    }
}
