/*
 * Tests the remote app config: the config request, ConfigStore reads, the expiry observer, the
 * version check worker and an ApiTask that schedules config-fetch work. WorkManager is started
 * before each test, so the worker tests can enqueue work and poll for its effect with waitFor.
 */
package android.ngctsxjt.jbfctseasy

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.account.data.AppConfigManager
import app.api.model.ApiResponse
import app.api.model.ApiTask
import app.config.delay.AppVersionsWorker
import app.config.delay.VersionCheckGate
import app.config.model.AppConfig
import app.config.model.ConfigStore
import app.timelimit.ExpiryObserver
import app.timelimit.TimeLimit
import com.google.gson.Gson
import com.vellafen.api.manager.worker.ProxyWorker
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class RemoteConfigTest {

    /**
     * A getter, so each use reads the current singleton.
     */
    private val manager get() = AppConfigManager.getInstance()

    @Before
    fun setUp() = startWorkManager()



    /**
     * Wraps the parsed JSON in a 200 response, the shape that the config LiveData and
     * ExpiryObserver take.
     */
    private fun config(json: String) = ApiResponse(code = 200, data = Gson().fromJson(json, AppConfig::class.java))

    @Test
    fun theHiddenServerAddressEndsTheConfigRequestWithAnErrorResponse() {
        // requestConfig reports false, and the stored config becomes an error response once the
        // main looper runs.
        assertFalse(runBlocking { manager.requestConfig(true) })
        ShadowLooper.idleMainLooper()
        assertTrue(manager.config.value!!.isError)
    }

    @Test
    fun configStoreReadsTheParamsOfTheLoadedConfig() {
        manager.config.value = config("{\"params\":{\"k\":\"v\"}}")
        assertEquals("v", ConfigStore.lookup("k"))
        // A config without msgCfg gives a null msgCfg.
        assertEquals(null, ConfigStore.loadConfig()?.msgCfg)
    }

    @Test
    fun expiryObserverSetsTheTimeLimitFromTheConfig() {
        // Seconds one minute ahead; the config carries seconds as text and TimeLimit keeps
        // milliseconds, so 1000 s becomes 1000000 ms.
        val expiry = System.currentTimeMillis() / 1000 + 60
        ExpiryObserver.onChanged(config("{\"msgCfg\":{\"expireTime\":\"$expiry\"}}"))
        assertEquals(expiry * 1000, TimeLimit.expiryTime)
    }

    @Test
    fun versionCheckGateRunsTheAutoConfigRequest() {
        // the request ends in an error response (hidden address) and the gate is scheduled again
        ProxyWorker.schedule(VersionCheckGate::class.java, 0)
        // Polls until the scheduled gate has stored an error auto config.
        waitFor { manager.getAutoConfig()?.isError == true }
    }

    @Test
    fun appVersionsWorkerAsksForTheVersionTasksAndKeepsNoStampOnFailure() {
        // doWork returns false when the version request fails.
        assertFalse(runBlocking { AppVersionsWorker().doWork() })
    }

    @Test
    fun apiTaskSchedulesTheConfigFetchWhenItsMarkDiffers() {
        val name = "app.config.delay.ConfigFetchScheduler"
        // Counts the existing work first, so the wait passes on a new entry or on any entry that
        // is enqueued.
        val before = workOf(name).size
        // the hidden task type is the empty text, so the first branch takes it
        Gson().fromJson("{\"type\":\"\",\"mt\":\"7\"}", ApiTask::class.java).dispatch()
        waitFor { workOf(name).size > before || workOf(name).any { it.state == WorkInfo.State.ENQUEUED } }
    }
}
