/*
 * Exercises background pieces one at a time: ProxyWorker running, rescheduling and cancelling a
 * worker; TimeLimit turning a feature on and queuing its switch back; the interceptors and shared
 * OkHttp client set-up against a local MockWebServer; and the request signer. WorkManager is
 * started before each test so that the worker tests can enqueue and query work.
 */
package android.ngctsxjt.jbfctseasy

import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.WorkManager
import app.account.data.impl.AccountRepositoryImpl
import app.config.delay.HourlyRunGate
import app.config.sign.RequestSigner
import app.file.util.PrefsStore
import app.network.http.FileDownloadService
import app.network.http.NetworkClient
import app.timelimit.ActiveObserver
import app.timelimit.TimeABWorker
import app.timelimit.TimeLimit
import com.vellafen.api.manager.worker.ProxyWorker
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import okio.ByteString.Companion.decodeBase64
import org.junit.Assert.assertEquals
import org.junit.Assert.assertSame
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class BackgroundWorkTest {

    @Before
    fun setUp() = startWorkManager()



    @Test
    fun proxyWorkerRunsAToggleAndSchedulesItAgain() {
        // its run time goes under a hidden (empty) key, which the consent's own run may have stamped
        val before = 0L.also { PrefsStore.put("", it) }
        ProxyWorker.schedule(HourlyRunGate::class.java, 0)
        // HourlyRunGate ran (it stamps its run time) and ProxyWorker enqueued its next run
        waitFor { PrefsStore.getLong("", 0L) > before }
        waitFor { workOf(HourlyRunGate::class.java.name).any { it.state == WorkInfo.State.ENQUEUED } }
        ProxyWorker.cancel(HourlyRunGate::class.java)
        // all is used, so every entry, including the run ProxyWorker queued again, must end up
        // cancelled.
        waitFor { workOf(HourlyRunGate::class.java.name).all { it.state == WorkInfo.State.CANCELLED } }
    }

    @Test
    fun timeLimitKeepsTheFeatureOnUntilExpiry() {
        // The expiry is one minute ahead, so the feature must be on now and the switch back still
        // lies in the future when its worker is queued.
        TimeLimit.expiryTime = System.currentTimeMillis() + 60_000
        ActiveObserver.onChanged(true)
        assertEquals(true, TimeLimit.stateLiveData.value)
        // the switch back is scheduled for the expiry time
        waitFor { workOf(TimeABWorker::class.java.name).any { it.state == WorkInfo.State.ENQUEUED } }
    }

    @Test
    fun responsesPassTheDecryptInterceptor() {
        MockWebServer().use { server ->
            server.enqueue(MockResponse().setBody("{\"code\":200}"))
            // The builder passes through AccountRepositoryImpl.accept before build, so what it
            // adds sits in this client's chain; a plain JSON body must still come back unchanged.
            val client = OkHttpClient.Builder().also { AccountRepositoryImpl.accept(it) }.build()
            val body = client.newCall(Request.Builder().url(server.url("/atActive/V1")).build()).execute().body!!.string()
            assertEquals("{\"code\":200}", body)
            assertEquals("/atActive/V1", server.takeRequest().path)
        }
    }

    @Test
    fun networkClientBuildsServicesButTheHiddenHeaderNameStopsTheirRequests() {
        MockWebServer().use { server ->
            val service = NetworkClient.createService(server.url("/").toString(), FileDownloadService::class.java, AccountRepositoryImpl)
            assertTrue(service is FileDownloadService)
            // run on the caller's thread: on OkHttp's own threads the error would end the process
            val call = NetworkClient.createClient(AccountRepositoryImpl).newCall(Request.Builder().url(server.url("/f")).build())
            val failure = runCatching { call.execute() }.exceptionOrNull()
            assertTrue(failure is IllegalArgumentException)
            // A request count of 0 shows the failure happened before anything was sent.
            assertEquals(0, server.requestCount)
            // the clients share one cache of their folder
            assertSame(NetworkClient.createClient(null).cache, NetworkClient.createClient(null).cache)
        }
    }

    @Test
    fun signerSortsParamsAndEncodesThem() {
        // sign returns Base64 text; decoded, the pairs are sorted by key and joined with no
        // separator, so b=2 then a=1 becomes a=1b=2.
        val query = RequestSigner.sign(mutableListOf("b" to "2", "a" to "1")).decodeBase64()!!.utf8()
        assertEquals("a=1b=2", query)
    }
}
