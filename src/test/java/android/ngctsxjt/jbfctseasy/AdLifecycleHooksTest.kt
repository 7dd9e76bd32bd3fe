/*
 * Robolectric test that both SDK hooks, LifecycleReporter and LifecycleNotifier, start AdActivity
 * on a result and log one event on a completed request. A listener added to EventDispatcher
 * collects the logged events.
 */
package android.ngctsxjt.jbfctseasy

import androidx.fragment.app.FragmentActivity
import app.ads.callback.LifecycleNotifier
import app.ads.callback.LifecycleReporter
import app.bootstrap.EventDispatcher
import app.navigation.Logger
import app.payload.parcel.MediaPayload
import com.vellafen.api.biz.ad.AdActivity
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AdLifecycleHooksTest {

    @Test
    fun theSdkHooksOpenTheAdPageOnAResultAndReportACompletedRequest() {
        val events = mutableListOf<Map<String, String>>()
        EventDispatcher.addListener(object : Logger {
            override fun log(message: String) {}
            override fun logEvent(eventName: String, params: Map<String, String>) { events.add(params) }
        })
        val screen = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // Both hooks share one screen; nextStartedActivity consumes each started intent, so each
        // round checks only its own start.
        for (hook in listOf(LifecycleReporter(), LifecycleNotifier())) {
            hook.onResult(screen, MediaPayload())
            assertEquals(AdActivity::class.java.name, shadowOf(screen).nextStartedActivity.component!!.className)
            val before = events.size
            hook.onComplete(screen, MediaPayload().apply { priority = 2 })
            // Each completion must log exactly one event, measured against the count before it.
            assertEquals(before + 1, events.size)
        }
    }
}
