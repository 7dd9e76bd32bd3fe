package android.ngctsxjt.jbfctseasy

import ad.request.loader.impl.QueryBuilder
import androidx.lifecycle.Observer
import app.account.data.AppConfigManager
import app.config.delay.ProxyManager
import app.config.delay.VersionCheckGate
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ConfigCheckTest {

    @Before
    fun setUp() = startWorkManager()


    private fun ids(name: String) = workOf(name).map { it.id }.toSet()

    @Test
    fun configChangeRunsTheCheckThatSchedulesWhatIsMissing() {
        val fetch = "app.config.delay.ConfigFetchScheduler"
        val fetchBefore = ids(fetch)
        val autoBefore = ids(VersionCheckGate::class.java.name)
        // no ad positions built yet
        QueryBuilder.getInstance().conditions.value = null
        // what earlier tests of this JVM left: a config or an auto config already loaded is not fetched again
        val noConfig = AppConfigManager.getInstance().config.value.let { it == null || it.isError }
        val noAuto = AppConfigManager.getInstance().getAutoConfig().let { it == null || it.isError }
        // the observer (internal) schedules the check 5 s after a config change
        @Suppress("UNCHECKED_CAST")
        val observer = Class.forName("app.startup.config.ConfigObserver").getField("INSTANCE").get(null) as Observer<Any?>
        observer.onChanged(null)
        waitAdvancing { workOf("app.config.delay.ConfigCheckWorker").isNotEmpty() }
        // no ad positions (and no config or auto config): the check schedules their fetches
        if (noConfig) waitAdvancing { (ids(fetch) - fetchBefore).isNotEmpty() }
        if (noAuto) waitAdvancing { (ids(VersionCheckGate::class.java.name) - autoBefore).isNotEmpty() }
        waitAdvancing { workOf(ProxyManager::class.java.name).isNotEmpty() }
        // ProxyManager rebuilt the positions from the ad SDK's config
        waitAdvancing { QueryBuilder.getInstance().conditions.latest().let { it != null } }
    }
}
