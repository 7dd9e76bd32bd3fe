/*
 * Robolectric tests of WebViewActivity. Each test opens the page through `open`, which mirrors how
 * callers launch it. The first test checks that a page with no address finishes and reports `true`
 * to the caller's callback. The second checks that the view model's title, loading, progress and
 * page-started values drive the binding's views. The third checks that a font-level change reaches
 * the WebView's text zoom.
 */
package android.ngctsxjt.jbfctseasy

import android.view.View
import app.main.feature.content.databinding.WebPageBinding
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import pr.web.view.WebViewActivity

@RunWith(RobolectricTestRunner::class)
class WebPageTest {

    // Opens the page the way its callers do; the extras' keys are hidden, so it finds no address
    private fun open(result: MutableList<Boolean>): ActivityController<WebViewActivity> {
        val app = RuntimeEnvironment.getApplication()
        WebViewActivity.startActivity(app, "about:blank", "Page", 0) { result.add(it) }
        // The helper's start is only recorded under Robolectric, so the intent it sent is taken
        // back here and used to build the activity.
        val intent = shadowOf(app).nextStartedActivity
        // `setup()` carries the activity through its creation and resume steps, so `onCreate` has
        // already acted on the missing address when this returns.
        return Robolectric.buildActivity(WebViewActivity::class.java, intent).setup()
    }

    @Test
    fun pageWithoutAddressClosesAndReportsBack() {
        val result = mutableListOf<Boolean>()
        val controller = open(result)
        assertTrue(controller.get().isFinishing)
        assertEquals(View.GONE, controller.get().binding.errorLayout.reloadView.visibility)
        controller.destroy()
        // The callback's value is checked only after `destroy()`, and by then exactly one `true`
        // has arrived.
        assertEquals(listOf(true), result)
    }

    @Test
    fun pageStateFollowsTheWebView() {
        val activity = open(mutableListOf()).get()
        val binding: WebPageBinding = activity.binding
        val model = activity.viewModel
        model.title.post("Article")
        model.loading.post(true)
        model.progress.post(40)
        assertEquals("Article", binding.titleText.text.toString())
        assertEquals(View.VISIBLE, binding.progressBar.visibility)
        assertEquals(40, binding.progressBar.progress)
        model.loading.post(false)
        // With loading off the progress bar hides, but the loading layout stays visible until
        // `pageStarted` turns true.
        model.pageStarted.post(false)
        assertEquals(View.GONE, binding.progressBar.visibility)
        assertEquals(View.VISIBLE, binding.loadingLayout.loadingView.visibility)
        model.pageStarted.post(true)
        assertEquals(View.GONE, binding.loadingLayout.loadingView.visibility)
    }

    @Test
    fun textZoomFollowsTheFontLevel() {
        val activity = open(mutableListOf()).get()
        core.settings.LevelSettings.getInstance().valueHolder.update(1.3f)
        app.core.common.module.fragment.ProviderRegistry.NewsManager.getInstance().results
            .postValue(app.media.model.TaggedValue(0))
        // Idling the main looper delivers the values posted above before the zoom is read.
        shadowOf(android.os.Looper.getMainLooper()).idle()
        assertEquals(140, activity.binding.webView.settings.textZoom)
    }
}
