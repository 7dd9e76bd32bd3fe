/*
 * Checks that AdSdkInitializer configures TTAdSdk once, with the first non-null app id, and
 * reports the Headline SDK as initialised to ADManager. It also checks that BackKeyCancelFilter
 * consumes the back key but not other keys.
 */
package android.ngctsxjt.jbfctseasy

import ad.headline.AdSdkInitializer
import android.view.KeyEvent
import app.ui.dialog2.BackKeyCancelFilter
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.vimedia.ad.common.ADManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdSdkStartTest {

    @Test
    fun pangleStartsOnceAndReportsToTheAdManager() {
        val starter = AdSdkInitializer.getInstance()
        // Trace: init("app-1") sets appId to app-1, and the later init("app-2") on the same
        // singleton leaves it at app-1.
        starter.init("app-1")
        assertEquals("app-1", TTAdSdk.config?.appId)
        assertEquals(true, ADManager.getInstance().getADInitState("Headline"))
        // a second start is ignored
        starter.init("app-2")
        assertEquals("app-1", TTAdSdk.config?.appId)
        // a start without an app id sets nothing up, so a later one with it still starts
        val late = AdSdkInitializer().apply { init(null) }
        late.init("app-3")
        assertEquals("app-3", TTAdSdk.config?.appId)
    }

    @Test
    fun adPopupsKeepTheBackKey() {
        // A true return marks the key event as consumed. The view and event are passed as null,
        // and only the key code differs between the two calls.
        assertTrue(BackKeyCancelFilter().onKey(null, KeyEvent.KEYCODE_BACK, null))
        assertFalse(BackKeyCancelFilter().onKey(null, KeyEvent.KEYCODE_ENTER, null))
    }
}
