/*
 * Checks that events sent through EventDispatcher reach the log under the TJManager tag, where the
 * reporter registered at application start writes them. One plain event and one with parameters,
 * including a null value, are sent, and then the captured messages are searched.
 */
package android.ngctsxjt.jbfctseasy

import app.bootstrap.EventDispatcher
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLog

@RunWith(RobolectricTestRunner::class)
class AnalyticsTest {

    private fun events() = ShadowLog.getLogsForTag("TJManager").map { it.msg }

    @Test
    fun eventsReachTheReporterThatTheStartRegistered() {
        // the start made the analytics provider, whose GdtAnalyseInit.init registered EventReporter
        EventDispatcher.log("opened")
        EventDispatcher.dispatchEvent("clicked", mapOf("button" to "agree", "empty" to null))

        val logged = events()
        assertTrue(logged.any { it.startsWith("opened ") })
        // The null parameter must still appear as its key followed by an equals sign, so only
        // "empty=" is checked and not what follows it.
        assertTrue(logged.any { it.startsWith("clicked ") && it.contains("button=agree") && it.contains("empty=") })
    }
}
