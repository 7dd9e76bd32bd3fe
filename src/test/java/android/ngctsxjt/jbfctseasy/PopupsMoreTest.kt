/*
 * Exercises the scene handlers that return ad pages, all built from one RouteConfig and
 * SceneConfigItem. Every Callback2.onDone call adds to a shared done counter, so the expected
 * values 1, 2 and 3 build on one another and the steps must run in order. The second test drives
 * PhoneSpeedTaskProvider's check page through PopupScenesViewModel: it counts its steps on a
 * virtual clock and then reports whether the popup goes on.
 */
package android.ngctsxjt.jbfctseasy

import android.view.Gravity
import androidx.fragment.app.FragmentActivity
import app.ad.flow.FlowFragment
import app.ad.flow.AdFragmentFactory
import app.callback.Callback2
import app.core.data.remote.config.bean.SceneConfig.SceneConfigItem
import app.delay.PopupScenesViewModel
import app.fragment.layout.FragmentLayout
import app.install.popup.model.PhoneSpeedTaskProvider
import app.media.model.BindCallback
import app.pages.ui.PagesFragment
import app.databinding.PagesBinding
import app.popup.flow.PopupArgs
import app.data.model.PopupCondition
import androidx.lifecycle.ViewModelProvider
import java.util.concurrent.TimeUnit
import app.media.model.TaggedValue
import app.route.RouteConfig
import com.tz.gg.pipe.AdsException
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import ui.flow.factory.ads.AdsFragmentHandler
import app.ad.flow2.AdFragment as PageAdFragment
import app.ad.flow2.FlowFragmentFactory as AdFlow2FragmentFactory
import app.ad.flow3.AdFragment as PairAdFragment
import app.core.ui.flow.scene.page.route.fragment.AdFragment as SceneAdFragment

@RunWith(RobolectricTestRunner::class)
class PopupsMoreTest {

    /**
     * A flow scene with the single path "step1:ad1" under the key "p9scene".
     */
    private fun scene() = SceneConfigItem().apply {
        type = "flow"
        paths = listOf("step1:ad1")
        setKey("p9scene")
    }

    @Test
    fun sceneHandlersHandBackTheirAdPages() {
        val item = scene()
        val config = RouteConfig(item, "home")
        // Counts onDone calls across all the handlers below; it is not reset between them.
        var done = 0
        val callback = object : Callback2 {
            override fun onDone() { done++ }
        }
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()

        // the single-ad scene: an ad page laid out in the middle
        val handler = AdFlow2FragmentFactory(config)
        // createFragment may return null, hence page!! when the page is added.
        val page = handler.createFragment(item, callback)
        assertTrue(page is PageAdFragment)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page!!).commitNow()
        ShadowLooper.idleMainLooper()
        assertTrue(page.isAdded)
        val layout = FragmentLayout(activity, page)
        // bind sets the layout's gravity and visibility from the handler.
        handler.bind(layout)
        assertEquals(Gravity.CENTER, layout.gravity)
        assertTrue(layout.visible)

        // the cached-ad scene with no ad cached: it finishes the step and stops with 211
        val error = runCatching { FlowFragment(config).createFragment(item, callback) }.exceptionOrNull()
        // The cast fails the test if nothing, or some other exception, was thrown.
        assertEquals(211, (error as AdsException).code)
        // onDone ran once before the exception was raised.
        assertEquals(1, done)

        // the stand-in scene always refuses
        val refused = runCatching { AdsFragmentHandler(config).createFragment(item, callback) }.exceptionOrNull()
        // Code 63; done stays at 1, as the next check of 2 shows.
        assertEquals(63, (refused as AdsException).code)

        // the top-and-bottom ad page: with no ad to show it ends the step and its host
        val pairHost = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Hosted in its own activity because this page finishes its host; the first activity is
        // kept for the plaque page.
        val pair = SceneAdFragment(config).createFragment(item, callback) as PairAdFragment
        pairHost.supportFragmentManager.beginTransaction().add(android.R.id.content, pair).commitNow()
        // With no ad to show, the page calls onDone, which brings the count to 2.
        assertEquals(2, done)
        assertTrue(pairHost.isFinishing)

        // the plaque pop-up: the path's delimiter is hidden, so the scene has no step ad and the step ends at once
        val plaque = AdFragmentFactory(config).createFragment(item, callback)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, plaque).commitNow()
        // The plaque page brings done to 3 and finishes the first activity.
        assertEquals(3, done)
        assertTrue(activity.isFinishing)
    }

    @Test
    fun aScenesCheckPageCountsItsStepsThenLetsThePopupGoOn() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The same instance is the model's navigator and wraps the page.
        val handler = PhoneSpeedTaskProvider()
        val viewModel = ViewModelProvider(activity).get(PopupScenesViewModel::class.java)
        viewModel.navigator = handler
        viewModel.args = PopupArgs(20, true, "p9speed")
        // the step ad has already loaded
        viewModel.adResult.post(TaggedValue(0, "", true))
        val counted = mutableListOf<Int>()
        // observeForever records every value the counter emits, with no lifecycle owner.
        viewModel.counter.observeForever { counted.add(it) }
        var goOn: Boolean? = null
        // The callback stores whether the popup may go on; it stays null until the steps finish.
        val page = handler.wrapFragment(BindCallback { _, ok -> goOn = ok }) as PagesFragment
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        ShadowLooper.idleMainLooper()
        val list = (page.requireBinding() as PagesBinding).recyclerView
        // One row per step, three in all.
        assertEquals(3, list.adapter!!.itemCount)
        assertEquals(null, goOn)
        // three steps of 700 ms each
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS)
        // The counter emits 0, 0, 1, 1, 2 as the clock advances; 3 s of virtual time covers three
        // 700 ms steps (2100 ms).
        assertEquals(listOf(0, 0, 1, 1, 2), counted)
        // Every queued message carries priority 3.
        assertTrue(viewModel.messageQueue.value!!.all { (it as PopupCondition).priority == 3 })
        // After the last step the page reports true.
        assertEquals(true, goOn)
    }
}
