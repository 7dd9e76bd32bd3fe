/*
 * Checks PostRequest against a MockWebServer. It verifies the form body and header sent, a
 * successful body delivered to onSuccess, and a 503 delivered to onFailure with its code. send()
 * fires the request and polls, sleeping and idling the main looper, until the Recorder has an
 * answer or 300 tries of 10 ms pass. The last test checks ItemCacheLabelMapper's label for fresh
 * and old entries.
 */
package android.ngctsxjt.jbfctseasy

import app.account.prompt.ItemCacheLabelMapper
import app.library.core.network.http.base.BaseRequest
import app.library.core.network.http.base.Result
import app.library.core.network.http.callback.HttpCallback
import app.net.callback.PostRequest
import okhttp3.mockwebserver.MockResponse
import okhttp3.mockwebserver.MockWebServer
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class NetCallbackTest {
    /**
     * Each test instance gets a new server, which stop() shuts down after the test.
     */
    private val server = MockWebServer()

    @After
    fun stop() = server.shutdown()

    /**
     * Records the result or the failure code; send() stops polling once either one is set.
     */
    private class Recorder : HttpCallback() {
        var result: Result<*>? = null
        var failure: Int? = null
        override fun onSuccess(request: BaseRequest<*>, result: Result<*>) {
            this.result = result
        }

        override fun onFailure(request: BaseRequest<*>, code: Int, message: String?, error: Throwable?) {
            failure = code
        }
    }

    private fun send(callback: Recorder) {
        // The field name and value must arrive form-encoded: the space as %20 and the plus as %2B.
        PostRequest().url(server.url("/report").toString()).header("X-Client", "1").field("city name", "a+b")
            .send(callback)
        var tries = 0
        // The callback may be delivered through the main looper, so each try idles it. After 300
        // tries the loop gives up and the assertions report the failure.
        while (callback.result == null && callback.failure == null && tries++ < 300) {
            Thread.sleep(10)
            ShadowLooper.idleMainLooper()
        }
    }

    @Test
    fun postRequestSendsItsFormAndHeadersAndDeliversTheBody() {
        server.enqueue(MockResponse().setBody("ok"))
        val callback = Recorder()
        send(callback)
        val recorded = server.takeRequest(5, TimeUnit.SECONDS)!!
        assertEquals("POST", recorded.method)
        assertEquals("1", recorded.getHeader("X-Client"))
        assertEquals("city%20name=a%2Bb", recorded.body.readUtf8())
        assertNotNull(callback.result)
        // The result field holds the response body text, here ok.
        assertEquals("ok", callback.result!!.result)
    }

    @Test
    fun anUnsuccessfulResponseReachesTheCallbackWithItsCode() {
        server.enqueue(MockResponse().setResponseCode(503))
        val callback = Recorder()
        send(callback)
        // A 503 is not a success, so onFailure gets 503 as its code.
        assertEquals(503, callback.failure)
    }

    @Test
    fun cacheLabelMarksOnlyEntriesYoungerThanTheTimeout() {
        val mapper = ItemCacheLabelMapper(60, "cfg")
        // the label's words are hidden; the fresh mark is the one byte the code keeps
        assertEquals("cfg60I", mapper.apply(System.currentTimeMillis()))
        assertEquals("cfg60", mapper.apply(0L))
    }
}
