/*
 * Checks how SplashManager shows a splash ad in a container and closes it, both on a skip and
 * after a timeout. showSplash nests the container in root and root in a throwaway parent, and sets
 * the manager's fields. It then passes a minimal TTSplashAd whose interaction listener is captured
 * in events, so the tests can fire ad callbacks by hand. A close is observed as root losing its
 * parent and param.state becoming "closed".
 */
package android.ngctsxjt.jbfctseasy

import ad.headline.SplashManager
import android.view.View
import android.widget.FrameLayout
import android.widget.RelativeLayout
import android.widget.TextView
import com.bytedance.sdk.openadsdk.TTSplashAd
import com.vimedia.ad.common.ADParam
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertSame
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class SplashTest {

    private val context = RuntimeEnvironment.getApplication()
    private val root = RelativeLayout(context)
    private val container = FrameLayout(context)
    /**
     * The 7 matches the key under which root is stored in viewGroups.
     */
    private val param = ADParam(7, "splash")
    private val adView = TextView(context).apply { text = "AD" }
    private var events: TTSplashAd.AdInteractionListener? = null

    private fun showSplash(): SplashManager {
        root.addView(container)
        // Root gets a parent so that its removal on close can be seen as root.parent turning null.
        FrameLayout(context).addView(root)
        val manager = SplashManager().apply {
            adRootView = root
            splashContainer = container
            adParam = param
            viewGroups.put(7, root)
        }
        manager.showSplash(object : TTSplashAd {
            override fun getSplashView(): View = adView
            override fun setSplashInteractionListener(listener: TTSplashAd.AdInteractionListener) {
                events = listener
            }
        })
        return manager
    }

    @Test
    fun theSplashShowsTheAdViewAndASkipClosesIt() {
        val manager = showSplash()
        assertSame(adView, container.getChildAt(0))
        events!!.onAdShow(adView, 0)
        assertEquals("shown", param.state)
        events!!.onAdSkip()
        // The idle runs whatever the skip posted to the main looper before the checks.
        ShadowLooper.idleMainLooper()
        assertNull(root.parent)
        assertEquals("closed", param.state)
        assertEquals(false, manager.isAdShown)
    }

    @Test
    fun aShownSplashThatNeverEndsIsClosedAfterSixSeconds() {
        showSplash()
        events!!.onAdShow(adView, 0)
        // After 5 seconds of looper time the container is still in root. One more second, 6 in
        // all, closes the splash.
        ShadowLooper.idleMainLooper(5, TimeUnit.SECONDS)
        assertSame(container, root.getChildAt(0))
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS)
        assertNull(root.parent)
        assertEquals("closed", param.state)
    }
}
