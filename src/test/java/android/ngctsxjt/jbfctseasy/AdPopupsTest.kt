/*
 * Exercises the ad popups in app.ui.dialog2 under Robolectric. The prompt popup must stay open on
 * a back key and complete without emitting a code when dismissed. The loading popup must close at
 * once when no ad is cached, or show the cached ad and emit -2 when its close view is tapped.
 * Setup and teardown save and restore the same singletons as the loading dialog test. Here each
 * @Before registers its native position under a new id built from System.nanoTime(), so repeated
 * setups never reuse one.
 */
package android.ngctsxjt.jbfctseasy

import ad.config.helper.ConfigFetchLambda
import ad.request.loader.impl.FeedAdLoader
import ad.request.loader.impl.QueryBuilder
import ad.status.AdItemList
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.startup.AppInitializer
import app.activity.AppConfig
import app.media.model.DialogCallback
import app.media.model.TaggedValue
import app.sdk.bridge.manager.config.SdkConfigManager
import app.ui.dialog2.AdLoadingDialog
import app.ui.dialog2.AdPromptDialog
import com.vellafen.apiimpl.ad.AdInitializer
import com.vimedia.core.kinetic.config.ADConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdPopupsTest {

    private var published: TaggedValue<AdItemList>? = null

    @Before
    fun positions() = runBlocking {
        published = QueryBuilder.getInstance().conditions.latest()
        // the popups' position names are hidden (""): the SDK config serves that position
        SdkConfigManager.getInstance().adConfig = ADConfig().apply {
            ooO00oo_3 = mutableListOf(ADConfig.Position("", "native", "popup_pos_" + System.nanoTime()))
        }
        ConfigFetchLambda(null).invoke()
        ShadowLooper.idleMainLooper()
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(AdInitializer::class.java)
        AppConfig.getInstance().busy.value = true
    }

    @After
    fun stopAdSdk() {
        AppConfig.getInstance().busy.value = false
        FeedAdLoader.getInstance().value = null
        QueryBuilder.getInstance().conditions.value = published
    }

    /**
     * Returns true if the view, or any descendant of a ViewGroup, is a TextView showing exactly
     * the given text.
     */
    private fun findText(view: View, text: String): Boolean =
        (view is TextView && view.text.toString() == text) ||
            (view is ViewGroup && (0 until view.childCount).any { findText(view.getChildAt(it), text) })

    @Test
    fun thePromptPopupIgnoresTheBackKey() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val popup = AdPromptDialog()
        val codes = mutableListOf<Int>()
        var done = false
        // The first lambda collects emitted codes, the second ignores errors and the third sets
        // done. The test can therefore tell a completion without codes from one that emitted
        // something.
        popup.showForResult(activity.supportFragmentManager, "prompt").subscribe({ codes.add(it) }, {}, { done = true })
        // Runs the show transaction now, so popup.dialog exists before the key event is dispatched
        // to it.
        activity.supportFragmentManager.executePendingTransactions()
        // Only an ACTION_UP back event is sent, and the popup is expected to swallow it and stay
        // showing.
        popup.dialog!!.dispatchKeyEvent(KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK))
        assertTrue(popup.dialog!!.isShowing)
        // Dismissing from code must complete the stream without a code, which the empty list below
        // checks.
        popup.dismiss()
        activity.supportFragmentManager.executePendingTransactions()
        assertTrue(done)
        assertEquals(emptyList<Int>(), codes)
    }

    @Test
    fun theLoadingPopupClosesAtOnceWithoutACachedAd() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the ad SDK has not started: no ad is cached
        FeedAdLoader.getInstance().value = null
        assertFalse(FeedAdLoader.getInstance().isAdCached(""))
        AdLoadingDialog().show(activity.supportFragmentManager, "loading")
        // A single idle, with no clock advance, is expected to be enough for the popup to remove
        // itself.
        ShadowLooper.idleMainLooper()
        assertTrue(activity.supportFragmentManager.fragments.none { it is AdLoadingDialog })
    }

    @Test
    fun theLoadingPopupShowsTheCachedAdAndClosesWithItsCode() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Asks the loader for the position and idles the looper before the popup opens. This lets
        // the container already hold an ad when findText checks it.
        FeedAdLoader.getInstance().matches("", DialogCallback { })
        ShadowLooper.idleMainLooper()
        val popup = AdLoadingDialog()
        val codes = mutableListOf<Int>()
        popup.showForResult(activity.supportFragmentManager, "loading").subscribe { codes.add(it) }
        ShadowLooper.idleMainLooper()
        assertTrue(findText(popup.mBinding.adContainer, "AD"))
        // Tapping the close view is expected to emit -2 and remove the popup from the fragment
        // manager.
        popup.mBinding.ivClose.performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(-2), codes)
        assertTrue(activity.supportFragmentManager.fragments.none { it is AdLoadingDialog })
    }
}
