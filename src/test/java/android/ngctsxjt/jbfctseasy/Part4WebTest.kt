package android.ngctsxjt.jbfctseasy

import android.content.Intent
import android.net.Uri
import android.webkit.ValueCallback
import android.webkit.WebView
import androidx.fragment.app.FragmentActivity
import app.router.navigate.DownloadStarter
import app.router.navigate.ViewModelFactory
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class Part4WebTest {

    @Test
    fun webPageSetupHandsTheFileChooserToTheActivity() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val webView = WebView(activity)
        val model = ViewModelFactory()
        model.setupWebView(webView, "https://example.org/", null, true)
        assertTrue(webView.settings.javaScriptEnabled)
        assertTrue(shadowOf(webView).downloadListener is DownloadStarter)

        val chrome = shadowOf(webView).webChromeClient
        chrome.onShowFileChooser(webView, ValueCallback<Array<Uri>> { }, null)
        val started = shadowOf(activity).nextStartedActivityForResult
        assertEquals(model.fileChooserRequestCode, started.requestCode)
        assertEquals(Intent.ACTION_CHOOSER, started.intent.action)
        assertNotNull(model.fileCallback)

        chrome.onProgressChanged(webView, 100)
        assertEquals(100, model.progress.value?.data)
    }
}
