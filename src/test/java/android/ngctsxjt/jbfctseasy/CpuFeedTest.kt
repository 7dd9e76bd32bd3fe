/*
 * Exercises two content-feed paths. In the first, a recording SdkLifecycleCallbacks is registered
 * under a name and a MultiTypeAdapter is linked to it through RecyclerSetup. One news row is bound
 * and clicked: the click opens WebViewActivity and reports onComplete, and destroying that page
 * reports onResult for the same item. In the second, live ad cards are built against a
 * LiveCardView list through the list's inner ad host. A card whose ad renders fills its frame and
 * is cached, while a card whose ad cannot render is taken out of the list.
 */
package android.ngctsxjt.jbfctseasy

import ad.status.AdRequest
import android.content.Context
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import app.ad.callback.RecyclerSetup
import app.core.common.module.fragment.ProviderRegistry
import app.cpu.ads.NewsFeed
import app.live.card.ad.LiveCardAdHolder
import app.payload.parcel.MediaPayload
import app.payload.parcel.SdkLifecycleCallbacks
import app.sdk.content.core.feature.list.ItemViewHolder
import app.sdk.content.core.feature.model.PlayConfig
import app.sdk.content.core.feature.utils.FragmentManager
import app.sdk.content.core.host.card.LiveCardView
import app.sdk.content.core.host.card.AdPlayHost
import app.ad.callback.DpSdkInitializer
import com.bytedance.sdk.dp.DPWidgetLiveCardParams
import com.bytedance.sdk.dp.core.view.DPCornerFrameLayout
import com.drakeet.multitype.MultiTypeAdapter
import net.talrolor.key.AdModel
import net.talrolor.key.EndpointKey
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import pr.web.view.WebViewActivity

@RunWith(RobolectricTestRunner::class)
class CpuFeedTest {

    /** The feed's provider: records the item reports it gets. */
    private class Recorder(val reports: MutableList<String>) : SdkLifecycleCallbacks {
        override fun onCreate() {}
        override fun onStart(context: Context, adRequest: AdRequest) {}
        override fun onLoad(context: Context, adRequest: AdRequest) {}
        override fun onResume() {}
        override fun onVisibilityChanged(visible: Boolean) {}
        override fun onFail(context: Context, adRequest: AdRequest) {}
        override fun onStop() {}
        override fun onDestroy() {}
        /**
         * Only the complete and result calls are recorded, each tagged with the payload label, so
         * the assertions check both the order and the item.
         */
        override fun onComplete(context: Context, data: MediaPayload) { reports += "complete:" + data.label }
        override fun onResult(context: Context, data: MediaPayload) { reports += "result:" + data.label }
    }

    /**
     * Depth-first search that returns the first TextView whose text equals text exactly, or null.
     * It finds the row's title without using the layout's view ids.
     */
    private fun textView(view: View, text: String): TextView? = when {
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    @Test
    fun aNewsRowOpensItsPageAndReportsTheClickAndTheReturnToItsFeed() {
        val reports = mutableListOf<String>()
        // The name cpu-feed ties this registration to attachLinkerByName below; the reports reach
        // this recorder only if both names match.
        ProviderRegistry.instance.register("cpu-feed", Recorder(reports))
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val adapter = MultiTypeAdapter()
        RecyclerSetup.attachLinkerByName(activity, adapter, "cpu-feed")
        val item = MediaPayload().apply { label = "News"; extra = "https://news.invalid/1" }
        // The binder is stored as the item's tracker; getItemViewType(0) then selects the view
        // type that the linker registered for this item.
        item.tracker = NewsFeed.NewsItemBinder(item)
        adapter.items = listOf(item)
        val parent = FrameLayout(activity)
        val holder = adapter.createViewHolder(parent, adapter.getItemViewType(0))
        // Creating and binding the holder by hand, with no RecyclerView, is enough here because
        // the test only needs the row's views and click listener.
        adapter.bindViewHolder(holder, 0)

        textView(holder.itemView, "News")!!.performClick()
        // The click starts the page through the application, so the shadow application holds its
        // intent.
        val started = shadowOf(activity.application).nextStartedActivity
        assertEquals(WebViewActivity::class.java.name, started.component!!.className)
        assertEquals(listOf("complete:News"), reports)

        // the page's extra keys are hidden, so it closes at once; its close reports the return
        Robolectric.buildActivity(WebViewActivity::class.java, started).setup().destroy()
        // The result report appears only when the page is destroyed, after the complete report
        // from the click.
        assertEquals(listOf("complete:News", "result:News"), reports)
    }

    @Test
    fun theLiveCardShowsItsAdAndAFailedAdTakesTheCardOutOfTheList() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val list = LiveCardView()
        // the SDK's list hands its cards its inner ad host
        val host = Class.forName("app.sdk.content.core.host.card.LiveCardView\$AdPlayHostImpl")
            .getConstructor(LiveCardView::class.java).newInstance(list) as AdPlayHost
        // Builds a holder for slot "slot" with the given ad cache and the shared host. It also
        // appends the holder's data to the list's adapter so the removal can be observed.
        fun card(cache: FragmentManager<LiveCardAdHolder, AdModel>) = LiveCardAdHolder(
            PlayConfig().apply { slotId = "slot" }, DPWidgetLiveCardParams(), EndpointKey("live"), cache,
            host
        ).also { list.adapter.add(it.data) }
        // Inflates against a detached FrameLayout, without attaching, so the view gets layout
        // params. It binds the view, then runs the main looper so posted rendering finishes before
        // the frame is inspected.
        fun bind(card: LiveCardAdHolder): DPCornerFrameLayout {
            val view = activity.layoutInflater.inflate(card.layoutId, FrameLayout(activity), false)
            card.onBind(ItemViewHolder(view))
            shadowOf(Looper.getMainLooper()).idle()
            return view as DPCornerFrameLayout
        }

        // with a context the content SDK's ad has a view: it fills the card and is kept for the next bind
        val cache = FragmentManager<LiveCardAdHolder, AdModel>(4)
        val shown = card(cache)
        // The SDK is initialised after the card is built and before it is bound, so the ad has a
        // context when it renders.
        DpSdkInitializer.initSdk(activity, null)
        val frame = bind(shown)
        assertEquals(1, frame.childCount)
        // The cache is keyed by the holder, so the same ad is found again on the next bind.
        assertEquals(shown.ad, cache.map[shown])

        // an ad that cannot render removes its card from the list
        val failed = card(FragmentManager(4))
        failed.adCache.map[failed] = AdModel("AD")
        bind(failed)
        // After the failed bind, only the first card's data is left in the list.
        assertEquals(listOf<Any>(shown.data), list.adapter.items)
    }
}
