/*
 * Robolectric test that routes the app's log through a collecting LogHandler and checks that
 * AdEventLogger writes a load failure with its position, error code and message, and a result line
 * with the ad's ecpm.
 */
package android.ngctsxjt.jbfctseasy

import ad.event.log.AdEventLogger
import app.sdk.ad.request.AdLoadError
import com.vimedia.ad.common.ADDefine
import com.vimedia.ad.common.ADParam
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import app.image.log.LogHandler
import app.image.log.LogHandlerDelegate

@RunWith(RobolectricTestRunner::class)
class AdEventLogTest {

    @Test
    fun adStatesAndLoadErrorsAreLogged() {
        // The ecpm 12 and the error code -3 are what the later asserts look for in the logged
        // text.
        val param = ADParam(7, "feed_pos").apply { ecpm = 12; setLoadError(AdLoadError("-3", "max limit", "", "")) }
        val logged = mutableListOf<String>()
        // the app's log goes to whichever handler is set; this one keeps the lines
        LogHandlerDelegate.getInstance().value = object : LogHandler {
            override fun log(i: Int, str: String, str2: String, th: Throwable?) { logged.add(str2) }
        }
        AdEventLogger.instance.ooO00oo(param, ADParam.ADItemStaus_LoadFail)
        AdEventLogger.instance.ooO0Oooo(param, ADDefine.ADResult.SUCCESS, null)
        // Reset before the asserts, so the collecting handler does not outlive the test when an
        // assert fails.
        LogHandlerDelegate.getInstance().value = null
        assertTrue(logged.any { it.contains("feed_pos") && it.contains("[1]") && it.contains("-3") && it.contains("max limit") })
        assertTrue(logged.any { it.contains("feed_pos") && it.contains("12") })
    }
}
