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

@RunWith(RobolectricTestRunner::class)
class Part3SplashTest {

    @Test
    fun theSplashShowsTheAdViewAndASkipClosesIt() {
        val context = RuntimeEnvironment.getApplication()
        val screen = FrameLayout(context)
        val root = RelativeLayout(context)
        val container = FrameLayout(context)
        root.addView(container)
        screen.addView(root)
        val param = ADParam(7, "splash")
        val manager = SplashManager().apply {
            adRootView = root
            splashContainer = container
            adParam = param
            viewGroups.put(7, root)
        }
        val adView = TextView(context).apply { text = "AD" }
        var events: TTSplashAd.AdInteractionListener? = null
        manager.showSplash(object : TTSplashAd {
            override fun getSplashView(): View = adView
            override fun setSplashInteractionListener(listener: TTSplashAd.AdInteractionListener) {
                events = listener
            }
        })
        assertSame(adView, container.getChildAt(0))
        events!!.onAdShow(adView, 0)
        assertEquals("shown", param.state)
        events!!.onAdSkip()
        ShadowLooper.idleMainLooper()
        assertNull(root.parent)
        assertEquals("closed", param.state)
        assertEquals(false, manager.isAdShown)
    }
}
