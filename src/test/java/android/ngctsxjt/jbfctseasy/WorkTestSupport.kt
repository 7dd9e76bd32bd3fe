package android.ngctsxjt.jbfctseasy

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import org.junit.Assert.assertTrue
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

/** On a device the startup provider starts WorkManager; Robolectric starts no providers. */
fun startWorkManager() {
    val app = RuntimeEnvironment.getApplication()
    if (runCatching { WorkManager.getInstance(app) }.isFailure) WorkManager.initialize(app, Configuration.Builder().build())
}

fun workOf(name: String): List<WorkInfo> =
    WorkManager.getInstance(RuntimeEnvironment.getApplication()).getWorkInfosForUniqueWork(name).get()

/** Runs the main looper until [what] holds (20 s at most). */
fun waitFor(what: () -> Boolean) {
    var tries = 400 // counted, not timed: Robolectric may hold the clock still
    while (!what() && tries-- > 0) {
        ShadowLooper.idleMainLooper()
        Thread.sleep(50)
    }
    assertTrue(what())
}

/** Lets the looper clock run on, so WorkManager's delayed work comes due (40 s of clock at most). */
fun waitAdvancing(what: () -> Boolean) {
    repeat(400) {
        if (what()) return
        ShadowLooper.idleMainLooper(100, java.util.concurrent.TimeUnit.MILLISECONDS)
        Thread.sleep(20)
    }
    assertTrue(what())
}

/** Ends what the user's consent started in the background (its work, the config check's observer), so later tests start clean. */
fun stopConsentWork() {
    startWorkManager()
    WorkManager.getInstance(RuntimeEnvironment.getApplication()).cancelAllWork().result.get()
    val configs = app.account.data.AppConfigManager.getInstance()
    configs.config.removeObserver(app.startup.config.ConfigObserver)
    configs.mutableAutoConfig.removeObserver(app.startup.config.ConfigObserver)
}
