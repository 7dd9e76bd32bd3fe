/*
 * Robolectric tests of the shared web-page setup and its helpers. The `ViewModelFactory` setup
 * wires JavaScript, a `DownloadStarter` and a chrome client that sends file choosing and progress
 * back to the model. Other tests check the download listener's two lengths and the ARouter route
 * to `WebPageActivity`. The last test checks that the article page client reports loading state to
 * its `WebViewModel` and keeps links in the page.
 */
package android.ngctsxjt.jbfctseasy

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import com.alibaba.android.arouter.launcher.ARouter
import pipe.webpage.WebPageActivity
import app.news.webpage.PageWebViewClient
import app.news.webpage.WebViewModel
import app.platform.sdk.base.data.registry.RouteRegistry
import app.router.navigate.DownloadStarter
import app.router.navigate.ViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class WebTest {

    @Test
    fun webPageSetupHandsTheFileChooserToTheActivity() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val webView = WebView(activity)
        val model = ViewModelFactory()
        // A bare `FragmentActivity` hosts the WebView, so the chooser launch below has an activity
        // to start from.
        model.setupWebView(webView, "https://example.org/", null, true)
        assertTrue(webView.settings.javaScriptEnabled)
        assertTrue(shadowOf(webView).downloadListener is DownloadStarter)

        val chrome = shadowOf(webView).webChromeClient
        chrome.onShowFileChooser(webView, ValueCallback<Array<Uri>> { }, null)
        // The chooser is started for a result with the model's request code, and the callback is
        // kept in `fileCallback` until that result arrives.
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(model.fileChooserRequestCode, started.requestCode)
        assertEquals(Intent.ACTION_CHOOSER, started.intent.action)
        assertNotNull(model.fileCallback)

        chrome.onProgressChanged(webView, 100)
        // The model's progress wraps the value, so the reading goes through `.data`.
        assertEquals(100, model.progress.value?.data)
    }

    @Test
    fun aDownloadOfUnknownLengthGoesOnToTheDownloaderButAnEmptyOneIsRefused() {
        val starter = DownloadStarter()
        // A length of 0 returns without throwing.
        starter.onDownloadStart("https://example.org/a.apk", "", null, null, 0)
        // the downloader's route is hidden (""): ARouter refuses it, as it does for a known length
        val error = runCatching { starter.onDownloadStart("https://example.org/a.apk", "", null, null, -1) }.exceptionOrNull()
        // Only the tail of ARouter's message is matched, so any prefix before it is left open.
        assertTrue(error?.message.orEmpty().endsWith("Parameter is invalid!"))
    }

    @Test
    fun webPageRouteOpensTheBrowserWhichClosesWithoutLaunchOptions() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        // The registry entry is cleared, so the launched page finds no launch options and finishes
        // at once.
        RouteRegistry.instance?.put("", null)
        ARouter.getInstance().build("/pipe/page/web").navigation(activity)
        val intent = shadowOf(activity).nextStartedActivity
        // The component's class name shows that the route resolved to `WebPageActivity`, before
        // that activity is built from the same intent.
        assertEquals(WebPageActivity::class.java.name, intent.component?.className)
        val page = Robolectric.buildActivity(WebPageActivity::class.java, intent).setup().get()
        assertTrue(page.isFinishing)
    }

    @Test
    fun articlePageClientReportsLoadingAndKeepsLinksInThePage() {
        val model = WebViewModel()
        val client = PageWebViewClient(model)
        val webView = WebView(Robolectric.buildActivity(FragmentActivity::class.java).setup().get())
        client.onPageStarted(webView, "https://example.org/a", null)
        // Starting a page sets both `loading` and `pageStarted`, and finishing clears only
        // `loading`.
        assertEquals(true, model.loading.value)
        assertEquals(true, model.pageStarted.value)
        client.onPageFinished(webView, "https://example.org/a")
        assertEquals(false, model.loading.value)
        // the in-app prefixes are hidden (empty), so every link stays in the page
        assertFalse(client.shouldOverrideUrlLoading(webView, "https://example.org/b"))
        // Even though the client does not take over the link, it still records the address as the
        // model's current URL.
        assertEquals("https://example.org/b", model.currentUrl)
    }
}
