/*
 * Tests the TTAdSdk-based Headline ad pieces and the app's own ad views, feeding the SDK listeners
 * ads directly and reading the resulting param state and views. Each view-based test hosts its ad
 * in a bare FrameLayout set as an activity's content, then searches it with findText. Tests that
 * need a served ad position run inside withAdPosition. It installs the position, initialises the
 * ad component, runs the block and restores the shared singletons in a finally block. The dialog
 * tests drive buttons and listeners by hand and check the codes emitted through showForResult.
 */
package android.ngctsxjt.jbfctseasy

import ad.config.helper.ConfigFetchLambda
import ad.event.log.AdViewHolder
import ad.headline.AdCache
import ad.headline.AdSdkInitializer
import ad.headline.HeadlineAdController
import ad.headline.HeadlineFeedAdListener
import ad.headline.HeadlineNativeAdListener
import ad.headline.NativeExpressLoadListener
import ad.request.loader.impl.FeedAdLoader
import ad.request.loader.impl.QueryBuilder
import ad.status.AdItemList
import android.content.DialogInterface
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.startup.AppInitializer
import app.activity.AppConfig
import app.ad.loading.dialog.AdLoadingDialog
import app.ad.loading.dialog.DismissListener
import app.ad.show.AdShower
import app.ads.feed.bind.AdRowItem
import app.ads.feed.bind.FullAdContainerAdapter
import app.media.model.DialogCallback
import app.media.model.TaggedValue
import app.sdk.bridge.manager.config.SdkConfigManager
import app.ui.dialog2.ConfirmDialog
import app.ui.dialog2.MessageDialog
import app.ui.host.ViewGroupHost
import com.bytedance.sdk.openadsdk.TTAdSdk
import com.bytedance.sdk.openadsdk.TTFeedAd
import com.bytedance.sdk.openadsdk.TTNativeAd
import com.bytedance.sdk.openadsdk.TTNativeExpressAd
import com.drakeet.multitype.MultiTypeAdapter
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.vellafen.apiimpl.ad.AdInitializer
import com.vellafen.apiimpl.ad.support.NativeAdImpl
import com.vimedia.ad.common.ADParam
import com.vimedia.core.kinetic.config.ADConfig
import com.vimedia.track.headline.HeadLineAgent
import headline.report.HeadLineReporter
import kotlinx.coroutines.runBlocking
import lib.core.ads.manager.AdManager
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class AdsMoreTest {

    private fun findText(view: View, text: String): Boolean =
        (view is TextView && view.text.toString() == text) ||
            (view is ViewGroup && (0 until view.childCount).any { findText(view.getChildAt(it), text) })

    /**
     * Returns a set-up activity whose content view is a new FrameLayout, giving tests a parent
     * view inside a live window.
     */
    private fun screenWithContainer(): Pair<FragmentActivity, FrameLayout> {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val container = FrameLayout(activity)
        activity.setContentView(container)
        return activity to container
    }

    /** Serves the hidden ("") ad position from the vimedia stand-in, as AdPopupsTest does. */
    private fun <T> withAdPosition(block: () -> T): T {
        // Read before any change, so the finally block can put the published conditions back.
        val published: TaggedValue<AdItemList>? = runBlocking { QueryBuilder.getInstance().conditions.latest() }
        SdkConfigManager.getInstance().adConfig = ADConfig().apply {
            ooO00oo_3 = mutableListOf(ADConfig.Position("", "native", "more_pos_" + System.nanoTime()))
        }
        runBlocking { ConfigFetchLambda(null).invoke() }
        ShadowLooper.idleMainLooper()
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(AdInitializer::class.java)
        AppConfig.getInstance().busy.value = true
        // The block's result is returned from inside try, so the reset in finally runs after the
        // block whether it returns or throws.
        try {
            return block()
        } finally {
            AppConfig.getInstance().busy.value = false
            FeedAdLoader.getInstance().value = null
            QueryBuilder.getInstance().conditions.value = published
        }
    }

    @Test
    fun thePangleRewardVideoLoadsAfterTheFirstCallsDelay() {
        // Starts the SDK with a placeholder id only when TTAdSdk has no app id yet, so an id set
        // by an earlier start is kept.
        if (TTAdSdk.config?.appId.isNullOrEmpty()) AdSdkInitializer().init("placeholder-app")
        val controller = HeadlineAdController()
        // The param is marked closed before loading, and the checks below expect the load to still
        // fill dataLoaded, state and extraMap.
        val param = ADParam(41, "reward").apply { code = "reward-code"; setStatusClosed() }
        controller.loadVideoAd(param)
        // the first call only measures the screen and tries again 2 s later
        assertNull(controller.rewardVideoAds.get(41))
        // The first call leaves slot 41 empty. Advancing the clock two seconds runs the delayed
        // retry, which stores the ad under the param's id 41.
        ShadowLooper.idleMainLooper(2, java.util.concurrent.TimeUnit.SECONDS)
        val ad = controller.rewardVideoAds.get(41)
        assertNotNull(ad)
        assertTrue(param.dataLoaded)
        assertEquals("loaded", param.state)
        assertEquals("placeholder-reward-code", param.extraMap!!["request_id"])
        // onRewardVerify with false leaves playAgainStatus unset, while onVideoComplete sets it.
        ad.playAgainListener!!.onRewardVerify(false, 0, null, 0, null)
        assertFalse(param.playAgainStatus)
        ad.playAgainListener!!.onVideoComplete()
        assertTrue(param.playAgainStatus)
    }

    @Test
    fun thePangleExpressBannerGoesIntoTheHostAndADislikeClosesIt() {
        val (activity, container) = screenWithContainer()
        val controller = HeadlineAdController()
        val host = AdViewHolder().apply { this.host = ViewGroupHost(container) }
        val param = ADParam(42, "banner")
        // The listener is called directly with one express ad, so no network load runs. Its view
        // is expected to go into the container through the holder's ViewGroupHost.
        NativeExpressLoadListener(controller, param, host).onNativeExpressAdLoad(mutableListOf(TTNativeExpressAd(activity)))
        assertTrue(findText(container, "AD"))
        assertEquals("shown", param.state)
        // state moves from shown to clicked on a click. A long click, once the looper runs,
        // removes the view and sets state to closed.
        container.getChildAt(0).performClick()
        assertEquals("clicked", param.state)
        container.getChildAt(0).performLongClick()
        ShadowLooper.idleMainLooper()
        assertEquals(0, container.childCount)
        assertEquals("closed", param.state)
        // a param closed while loading gets no view
        NativeExpressLoadListener(controller, param, host).onNativeExpressAdLoad(mutableListOf(TTNativeExpressAd(activity)))
        assertEquals(0, container.childCount)
        NativeExpressLoadListener(controller, ADParam(43, "banner"), host).onNativeExpressAdLoad(mutableListOf())
        assertEquals(0, container.childCount)
    }

    @Test
    fun thePangleNativeBannerShowsAtTheBottomAndItsCloseMarkClosesIt() {
        // The return value is unused; the call only makes sure the AdManager singleton exists
        // before the native listener runs.
        AdManager.getInstance()
        val (_, container) = screenWithContainer()
        val cache = AdCache()
        val param = ADParam(44, "natBanner")
        HeadlineNativeAdListener(cache, param, AdViewHolder().apply { host = ViewGroupHost(container) })
            .onNativeAdLoad(mutableListOf(TTNativeAd("native title")))
        assertTrue(findText(container, "native title"))
        assertEquals("opened", param.state)
        assertNotNull(cache.bannerViews.get(44))
        assertTrue(findText(container, "×"))
        // The banner view's first child is a group whose second child is the close mark. Clicking
        // it removes the banner and sets state to closed.
        val close = (cache.bannerViews.get(44) as ViewGroup).getChildAt(0) as ViewGroup
        close.getChildAt(1).performClick()
        assertEquals(0, container.childCount)
        assertEquals("closed", param.state)
        // the native splash keeps the feed ad and its picture
        val splash = ADParam(45, "splash")
        HeadlineFeedAdListener(cache, splash).onFeedAdLoad(mutableListOf(TTFeedAd()))
        assertEquals("loaded", splash.state)
        assertNotNull(cache.splashImages.get(45))
        // A null ad list stores no native ad under 46.
        HeadlineFeedAdListener(cache, ADParam(46, "splash")).onFeedAdLoad(null)
        assertNull(cache.splashNativeAds.get(46))
    }

    @Test
    fun theApplogReporterHandsTheNewIdToTheAgent() {
        val agent = HeadLineAgent()
        // onReport hands its third argument, the new id, to the agent, and onMessage hands over
        // its first argument, replacing it.
        HeadLineReporter(agent).onReport(true, "old", "new-did", "", "", "", "")
        assertEquals("new-did", agent.receivedId)
        HeadLineReporter(agent).onMessage("did", "iid", "ssid")
        assertEquals("did", agent.receivedId)
    }

    @Test
    fun theAdRenderersShowTheStandInAdWithTheirLayouts() = withAdPosition {
        val (activity, container) = screenWithContainer()
        val results = mutableListOf<AdStatus>()
        // The callback may fire more than once. The test only asks that it fired at least once and
        // that the layout's caption view is present.
        AdShower.instance.showAd("", container, activity, ui.holder.AxdViewHolder()) { results.add(it) }
        ShadowLooper.idleMainLooper()
        assertTrue(findText(container, "AD"))
        assertTrue(container.findViewById<View>(R.id.caption) != null)
        assertTrue(results.isNotEmpty())
    }

    @Test
    fun theFullAdRowShowsAnAdInAList() = withAdPosition {
        val (activity, container) = screenWithContainer()
        val list = RecyclerView(activity).apply { layoutManager = LinearLayoutManager(activity) }
        // The list gets a fixed 800 px height and is then measured at 480 by 800 and laid out by
        // hand. Without that layout pass the RecyclerView would create no rows to check.
        container.addView(list, FrameLayout.LayoutParams(-1, 800))
        // The single AdRowItem is the only row, and FullAdContainerAdapter is registered to bind
        // it.
        list.adapter = MultiTypeAdapter(listOf(AdRowItem())).apply {
            register(AdRowItem::class.java, FullAdContainerAdapter(activity, ""))
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(480, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(800, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 480, 800)
        ShadowLooper.idleMainLooper()
        assertEquals(1, list.childCount)
        assertTrue(findText(list, "AD"))
    }

    @Test
    fun theConfirmAndMessageDialogsHandBackTheButtonChosen() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val codes = mutableListOf<Int>()
        val confirm = ConfirmDialog()
        confirm.showForResult(activity.supportFragmentManager, "confirm").subscribe { codes.add(it) }
        activity.supportFragmentManager.executePendingTransactions()
        // Tapping yes_cancel_button is expected to emit DialogInterface.BUTTON_NEUTRAL.
        confirm.requireView().findViewById<View>(R.id.yes_cancel_button).performClick()
        ShadowLooper.idleMainLooper()
        assertEquals(listOf(DialogInterface.BUTTON_NEUTRAL), codes)
        // the argument keys are hidden (all ""): the message overwrites the title
        val message = MessageDialog.newInstance("title", "message")
        message.showForResult(activity.supportFragmentManager, "message").subscribe { codes.add(it) }
        activity.supportFragmentManager.executePendingTransactions()
        assertEquals("message", message.requireView().findViewById<TextView>(R.id.msg_title_text).text.toString())
        message.requireView().findViewById<View>(R.id.msg_confirm_button).performClick()
        ShadowLooper.idleMainLooper()
        // codes collects from both dialogs in order: the confirm dialog's BUTTON_NEUTRAL, then the
        // message dialog's BUTTON_POSITIVE. Both dialogs must be gone from the manager.
        assertEquals(listOf(DialogInterface.BUTTON_NEUTRAL, DialogInterface.BUTTON_POSITIVE), codes)
        assertTrue(activity.supportFragmentManager.fragments.isEmpty())
    }

    @Test
    fun theLoadingDialogsAdButtonOnlyClearsThePendingAction() = withAdPosition {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val dialog = AdLoadingDialog()
        dialog.show(activity.supportFragmentManager, "loading")
        // One second on the clock lets the dialog start while its progress is still running, which
        // the -1 case below depends on.
        ShadowLooper.idleMainLooper(1, java.util.concurrent.TimeUnit.SECONDS)
        // the ad button (-1) only clears the pending action while the progress runs
        dialog.actionClicked = true
        // The listener is invoked directly rather than through a click, so only its handling of -1
        // is exercised.
        DismissListener(dialog).invoke(-1)
        assertFalse(dialog.actionClicked)
        assertFalse(activity.isFinishing)
    }

    @Test
    fun aNativeAdObservingAScreenLetsItBeDestroyed() {
        val controller = Robolectric.buildActivity(FragmentActivity::class.java).setup()
        // The observer is attached before destroy, and the test only checks that destruction
        // completes with it attached.
        controller.get().lifecycle.addObserver(NativeAdImpl())
        controller.destroy()
        assertTrue(controller.get().isDestroyed)
    }
}
