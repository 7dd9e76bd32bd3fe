/*
 * Robolectric tests of two web helpers. The first checks that the `/web/scroll/callback` provider
 * writes a scrolled flag into the app's MMKV store. The second checks how `BaseWebViewClient`
 * turns an error and the page loads that follow it into the `hasError` value of `onPageResult`,
 * and that it still forwards each finished page to its `PageListener`.
 */
package android.ngctsxjt.jbfctseasy

import android.content.Context
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner
import app.lifecycle3.KeyValueStore
import app.router.navigate.BaseWebViewClient
import app.router.navigate.PageListener
import com.alibaba.android.arouter.launcher.ARouter
import com.tencent.mmkv.MMKV
import com.tz.gg.pipe.us.DoIProvider2
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment

@RunWith(RobolectricTestRunner::class)
class WebPagesTest {

    @Test
    fun scrollCallbackRouteStoresThatThePageWasScrolled() {
        // the flag's key is hidden: it is the empty key of the app's key-value store (a singleton)
        val store = KeyValueStore::class.java.getDeclaredField("store")
            .apply { isAccessible = true }.get(KeyValueStore.instance) as MMKV
        // The flag is reset first, so the store is known to be false before the handler runs.
        store.encode("", false)
        // ARouter resolves the path to a `DoIProvider2` implementation, so the test drives the
        // handler exactly as a route lookup would.
        val provider = ARouter.getInstance().build("/web/scroll/callback").navigation() as DoIProvider2
        provider.handle("")
        // An empty address leaves the flag unset, while a real address below sets it.
        assertFalse(store.decodeBool("", false))
        provider.handle("https://example.org/article")
        assertTrue(store.decodeBool("", false))
    }
}

@RunWith(RobolectricTestRunner::class)
class WebClientTest {

    @Test
    fun webClientReportsAFailedPageToItsListener() {
        val finished = ArrayList<String>()
        // Nullable, so a missing `onPageResult` call would show as null rather than as false.
        var result: Boolean? = null
        val listener = object : PageListener {
            override fun onWebViewAttached(context: Context, presenter: LifecycleOwner, webView: WebView) {}
            override fun onPageFinished(view: WebView, url: String) { finished.add(url) }
        }
        val client = object : BaseWebViewClient(listener) {
            override fun onPageResult(view: WebView?, url: String?, hasError: Boolean) { result = hasError }
        }
        val webView = WebView(RuntimeEnvironment.getApplication())
        client.onReceivedError(webView, -2, "offline", "https://example.org/")
        client.onPageFinished(webView, "https://example.org/")
        assertEquals(true, result)
        // The error does not stop the finished page from reaching the listener.
        assertEquals(listOf("https://example.org/"), finished)
        // Loading a new address through a link clears the earlier error, so the next finish
        // reports false.
        client.shouldOverrideUrlLoading(webView, "https://example.org/next")
        client.onPageFinished(webView, "https://example.org/next")
        assertEquals(false, result)
        // a failed page reloaded by the code, not through a link, starts anew
        client.onReceivedError(webView, -2, "offline", "https://example.org/")
        client.onPageStarted(webView, "https://example.org/", null)
        client.onPageFinished(webView, "https://example.org/")
        assertEquals(false, result)
    }
}
