/*
 * Exercises two launch gates that read the shared remote config. The first is the scene trigger's
 * base check, which fails with an error code when the switch is off or when the previous launch
 * was too recent. The second is the home popup's delay since install. useConfig replaces the
 * config LiveData value for each case. setUp resets the stored last-launch time so each test
 * starts outside the debounce window, and tearDown clears the config for later tests.
 */
package android.ngctsxjt.jbfctseasy

import app.account.data.AppConfigManager
import app.api.model.ApiResponse
import app.config.model.AppConfig
import app.file.util.PrefsStore
import app.scenes.trigger.ta.TaHandle
import app.scenes.trigger.ta.TaTrigger
import app.trigger.home.HomeEnv
import com.google.gson.Gson
import com.tz.gg.pipe.AdsException
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class TriggersTest {

    /**
     * Wraps the parsed JSON in a 200 response; passing null clears the value, so readers see no
     * config at all.
     */
    private fun useConfig(json: String?) {
        AppConfigManager.getInstance().config.value =
            json?.let { ApiResponse(code = 200, data = Gson().fromJson(it, AppConfig::class.java)) }
    }

    /**
     * Returns null when the check passes and the AdsException code otherwise, blocking on the
     * suspend call so tests can compare plain values.
     */
    private fun failure(): Int? = runBlocking {
        try {
            TaHandle.checkBaseCondition(); null
        } catch (e: AdsException) {
            e.code
        }
    }

    @Before
    fun setUp() {
        // the debounce reads the last launch time under its (hidden, so empty) key
        PrefsStore.put(TaHandle.lastTriggerTimeKey, 0L)
    }

    @After
    fun tearDown() = useConfig(null)

    @Test
    fun taSceneIsHeldBackBySwitchThenByDebounce() {
        useConfig(null)
        // With no config the check fails with 1018; once isEnabled is true it passes.
        assertEquals(1018, failure())
        useConfig("{\"stringList\":{\"isEnabled\":true}}")
        assertEquals(null, failure())
        // a scene page made notes its time, so another one within 5 s is refused
        TaTrigger().release()
        assertEquals(1022, failure())
    }

    @Test
    fun homePopupWaitsItsIntervalAfterInstall() = runBlocking {
        useConfig(null)
        assertTrue(HomeEnv.isHomeDelayPassed())
        // An interval of 100000000000 seconds lies far beyond any install age, so the delay has
        // not passed.
        useConfig("{\"thirdCfg\":{\"intervalSeconds\":100000000000}}")
        assertFalse(HomeEnv.isHomeDelayPassed())
        val app = RuntimeEnvironment.getApplication()
        val installed = app.packageManager.getPackageInfo(app.packageName, 0).firstInstallTime
        // The interval is set to the install's age minus 5 seconds, which puts the threshold just
        // in the past; an install 600 s old gives 595, so the delay counts as passed.
        useConfig("{\"thirdCfg\":{\"intervalSeconds\":${(System.currentTimeMillis() - installed) / 1000 - 5}}}")
        assertTrue(HomeEnv.isHomeDelayPassed())
        // the daily cap's store key is hidden (empty): the cap lets it through
        assertFalse(HomeEnv.isDailyLimited())
    }
}
