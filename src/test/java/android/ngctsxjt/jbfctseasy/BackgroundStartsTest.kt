/*
 * Gives consent with AppBootstrap.agree and checks that each piece of background work it begins
 * shows up: queued workers, a scene check log line, and the power and TA scene triggers reacting
 * to their events. setUp clears all WorkManager work and the stored config, and tearDown stops
 * consent work and clears the config again, so each test starts from the same state.
 */
package android.ngctsxjt.jbfctseasy

import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.account.data.AppConfigManager
import app.adguard.check.ScenesHolder
import app.api.model.ApiResponse
import app.ad.flow2.AdFragment
import app.bootstrap.AppBootstrap
import app.config.delay.AppVersionsWorker
import app.config.delay.HourlyRunGate
import app.config.model.AppConfig
import app.file.util.PrefsStore
import app.popup.manager.PopupScenesManager
import app.scenes.trigger.ta.TaHandle
import com.google.gson.Gson
import com.tz.scenes.impl.manager.event.TaEvent
import java.time.Duration
import org.junit.After
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLog
import org.robolectric.shadows.ShadowSystemClock

/** What the user's consent starts in the background: the config check, the workers, the scene check and the triggers. */
@RunWith(RobolectricTestRunner::class)
class BackgroundStartsTest {

    private val app get() = RuntimeEnvironment.getApplication()

    private fun useConfig(json: String?) {
        AppConfigManager.getInstance().config.value =
            json?.let { ApiResponse(code = 200, data = Gson().fromJson(it, AppConfig::class.java)) }
    }


    /**
     * A list counts as live when any entry is not cancelled; an empty list is not live, so waiting
     * on it also covers work that has not been enqueued yet.
     */
    private fun live(infos: List<WorkInfo>) = infos.any { it.state != WorkInfo.State.CANCELLED }

    @Before
    fun setUp() {
        startWorkManager()
        // cancelAllWork returns an operation; blocking on its result makes sure earlier work is
        // cancelled before the test enqueues its own.
        WorkManager.getInstance(app).cancelAllWork().result.get()
        useConfig(null)
    }

    @After
    fun tearDown() {
        stopConsentWork()
        useConfig(null)
    }

    @Test
    fun consentRunsTheConfigCheckWhichRequestsTheConfig() {
        AppBootstrap.agree()
        waitAdvancing { live(workOf("app.config.delay.ConfigCheckWorker")) }
        // the check asks for the config, whose address is hidden: the request fails
        waitAdvancing { AppConfigManager.getInstance().config.value?.isError == true }
    }

    @Test
    fun consentEnqueuesTheAliveWorkAndBothToggles() {
        AppBootstrap.agree()
        waitFor { live(workOf(HourlyRunGate::class.java.name)) && live(workOf(AppVersionsWorker::class.java.name)) }
        // This work is looked up by tag, not by a worker class name as above.
        waitFor { live(WorkManager.getInstance(app).getWorkInfosByTag("com.tz.gg.appproxy.wk.AppAliveWork").get()) }
    }

    @Test
    fun consentRunsTheSceneCheckUntilAHiddenSceneColourStopsIt() {
        AppBootstrap.agree()
        waitFor {
            ShadowLog.getLogs().any {
                // All three parts must be in the same message, so a log line from an unrelated
                // check does not end the wait.
                it.msg.startsWith("scene check") && it.msg.contains(PopupScenesManager::class.java.name) &&
                    it.msg.contains("CleanPopupScenes")
            }
        }
    }

    @Test
    fun aChargingChangeReachesThePowerScenesLauncher() {
        AppBootstrap.agree()
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1)) // clear of pages other tests made
        useConfig("""{"stringList":{"powerCandidates":[{"type":""}]}}""")
        // the launcher reads the battery monitor, whose system service name is hidden: it stops there
        val crashHandler = Thread.getDefaultUncaughtExceptionHandler()
        var error: Throwable? = null
        Thread.setDefaultUncaughtExceptionHandler { _, e -> error = e }
        try {
            ScenesHolder.powerTrigger.onChargingChanged(1)
            waitFor { error != null }
        } finally {
            Thread.setDefaultUncaughtExceptionHandler(crashHandler)
        }
        // A PowerSceneTab frame in the stack trace shows the charging change got as far as the
        // power scene tab.
        assertTrue(error!!.stackTrace.any { it.className == "scenes.tabs.power.PowerSceneTab" })
    }

    @Test
    fun aTaEventReachesTheTaSceneTab() {
        AppBootstrap.agree()
        ShadowSystemClock.advanceBy(Duration.ofMinutes(1)) // clear of pages other tests made
        // The last trigger time is reset to 0 so that a time stored by an earlier test does not
        // hold the TA trigger back.
        PrefsStore.put(TaHandle.lastTriggerTimeKey, 0L)
        // every scene type is hidden, so an empty type is the one RouteFactory knows
        useConfig("""{"stringList":{"isEnabled":true,"taCandidates":[{"type":""}]}}""")
        TaEvent.eventLiveData.value = app.packageName
        waitFor { ScenesHolder.taTrigger.page.value?.fragment is AdFragment }
    }
}
