package android.ngctsxjt.jbfctseasy

import android.view.View
import androidx.fragment.app.FragmentActivity
import app.account.data.AppConfigManager
import app.ad.flow2.AdFragment
import app.anim.fragment.FlowFragmentFactory
import app.anim.fragment.HashAnimationFragment
import app.api.model.ApiResponse
import app.callback.Callback2
import app.config.model.AppConfig
import app.connectivity.SchemeBroadcastMonitor
import app.core.data.remote.config.bean.SceneConfig.SceneConfigItem
import app.databinding.AnimFragmentBinding
import app.route.RouteConfig
import app.trigger.home.HomeDialogTrigger
import com.airbnb.lottie.Lottie
import com.airbnb.lottie.LottieCompositionFactory
import com.airbnb.lottie.LottieConfig
import com.airbnb.lottie.network.LottieFetchResult
import com.google.gson.Gson
import com.tz.gg.pipe.AdsException
import java.time.Duration
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowChoreographer
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowSystemClock

@RunWith(RobolectricTestRunner::class)
class AnimRouteTest {

    private fun useConfig(json: String?) {
        AppConfigManager.getInstance().config.value =
            json?.let { ApiResponse(code = 200, data = Gson().fromJson(it, AppConfig::class.java)) }
    }

    private fun waitFor(done: () -> Boolean) {
        repeat(250) {
            ShadowLooper.idleMainLooper()
            if (done()) return
            Thread.sleep(20)
        }
    }

    @After
    fun tearDown() = useConfig(null)

    @Test
    fun animSceneShowsTheRemoteAnimationAndItsButtonOpensTheDeepLink() {
        // the animation file is served by the test, not fetched
        val json = """{"v":"5.7.4","fr":30,"ip":0,"op":30,"w":100,"h":100,"layers":[]}"""
        Lottie.initialize(LottieConfig.Builder().setNetworkFetcher { _ ->
            object : LottieFetchResult {
                override fun isSuccessful() = true
                override fun bodyByteStream() = json.byteInputStream()
                override fun contentType() = "application/json"
                override fun error(): String? = null
                override fun close() {}
            }
        }.build())
        val item = SceneConfigItem().apply { isEnabled = true }
        val callback = object : Callback2 { override fun onDone() {} }
        // no animation address configured: no page
        assertNull(FlowFragmentFactory(RouteConfig(item, "p9anim")).createFragment(item, callback))
        useConfig("""{"stringList":{"animConfig":{"openDelay":0,"lotteUrl":"p9anim.json","deepLinkUrl":"p9app://open"}}}""")
        val page = FlowFragmentFactory(RouteConfig(item, "p9anim")).createFragment(item, callback) as HashAnimationFragment
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // the animation repeats without end: hold the frames so the looper can idle
        ShadowChoreographer.setPaused(true)
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, page).commitNow()
        val binding = page.binding as AnimFragmentBinding
        // the animation arrives (set here as its download would set it)
        binding.anim.setComposition(LottieCompositionFactory.fromJsonStringSync(json, null).value!!)
        ShadowLooper.idleMainLooper()
        assertEquals(View.INVISIBLE, binding.loading.visibility)
        // loaded: the app's name over it and the close button (the scene is closable)
        val app = RuntimeEnvironment.getApplication()
        assertEquals(app.applicationInfo.loadLabel(app.packageManager).toString(), binding.tvTitle.text.toString())
        assertEquals(View.VISIBLE, binding.ivCancel.visibility)
        binding.ivCancel.performClick()
        assertEquals("p9app://open", shadowOf(app).nextStartedActivity.dataString)
        assertTrue(activity.isFinishing)
    }

    private fun heldBy(trigger: HomeDialogTrigger): Int? = runBlocking {
        try {
            trigger.shouldTrigger(null); null
        } catch (e: AdsException) {
            e.code
        }
    }

    @Test
    fun homeTriggerKeepsItsLimitsThenOpensTheFirstSceneWithAHandler() {
        // keep clear of pages other tests made
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1))
        val trigger = HomeDialogTrigger()
        useConfig("""{"stringList":{"limitSeconds":0}}""")
        assertEquals(1018, heldBy(trigger))
        // a wait after install longer than the app has been installed holds it back
        useConfig("""{"stringList":{"isEnabled":true,"limitSeconds":0},"thirdCfg":{"intervalSeconds":100000000000}}""")
        assertEquals(1015, heldBy(trigger))
        // with no wait configured, a gap between shows longer than the clock holds it back
        useConfig("""{"stringList":{"isEnabled":true,"limitSeconds":0},"thirdCfg":{"configSource":"99999999999"}}""")
        assertEquals(1017, heldBy(trigger))
        // passed: a package event makes the page of the first scene whose type has a handler
        // (every scene type is hidden, so an empty type is the one RouteFactory knows)
        useConfig("""{"stringList":{"isEnabled":true,"limitSeconds":0,"homeScenes":[{"type":"p9none"},{"type":""}]}}""")
        trigger.trigger()
        SchemeBroadcastMonitor.pendingPackages.emit("com.example.p9")
        waitFor { trigger.page.value != null }
        assertTrue(trigger.page.value!!.fragment is AdFragment)
    }
}
