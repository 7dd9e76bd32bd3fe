/*
 * Checks that AliveWorkScheduler.schedule(0) runs the alive work, which stores a count of 1 in
 * AliveStore, and that a further run is left enqueued in WorkManager. WorkManager is started
 * first. The connectivity shadow is given an internet-capable, validated network so the work's
 * network constraint can be met. Both outcomes are checked through waitFor rather than a direct
 * assertion.
 */
package android.ngctsxjt.jbfctseasy

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.alive.scheduler.AliveWorkScheduler
import core.sdk.common.base.store.prefs.AliveStore
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowNetworkCapabilities
import org.robolectric.Shadows.shadowOf
import android.net.ConnectivityManager
import android.net.NetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class AliveWorkTest {


    @Test
    fun aliveWorkCountsTheFirstDayAndSchedulesTheNextRun() {
        val app = RuntimeEnvironment.getApplication()
        startWorkManager()
        // a validated network, which the work's network constraint asks for
        val cm = app.getSystemService(ConnectivityManager::class.java)
        val caps = ShadowNetworkCapabilities.newInstance()
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(caps).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // The capabilities are attached to cm.activeNetwork, the network the shadow reports as
        // active.
        shadowOf(cm).setNetworkCapabilities(cm.activeNetwork, caps)
        // the work's name and store key are hidden strings, both empty
        AliveWorkScheduler.schedule(0)
        // The first run is expected to leave a stored count of exactly 1.
        waitFor { AliveStore.load("")?.count == 1 }
        // the next run (tomorrow at 01:00:01) waits in WorkManager
        waitFor { WorkManager.getInstance(app).getWorkInfosByTag("com.tz.gg.appproxy.wk.AppAliveWork").get().any { it.state == WorkInfo.State.ENQUEUED } }
    }
}
