/*
 * Shows the ad loading dialog under Robolectric and checks that its percentage text matches its
 * progress bar. Setup saves the published ad list, installs one native ad position, runs the
 * config fetch, starts the ad SDK and marks the app busy. Teardown clears the busy flag and the
 * feed loader value, then puts the saved ad list back. The test waits for the bar's first nonzero
 * step before it reads the text.
 */
package android.ngctsxjt.jbfctseasy

import ad.config.helper.ConfigFetchLambda
import ad.request.loader.impl.FeedAdLoader
import ad.request.loader.impl.QueryBuilder
import ad.status.AdItemList
import android.os.Bundle
import android.view.View
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.startup.AppInitializer
import app.activity.AppConfig
import app.ad.loading.databinding.DialogAdLoadingBinding
import app.ad.loading.dialog.AdLoadingDialog
import app.media.model.TaggedValue
import app.sdk.bridge.manager.config.SdkConfigManager
import com.vellafen.apiimpl.ad.AdInitializer
import com.vimedia.core.kinetic.config.ADConfig
import kotlinx.coroutines.runBlocking
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import java.util.concurrent.TimeUnit

@RunWith(RobolectricTestRunner::class)
class ProgressTest {

    /**
     * The ad list published before the test, restored in teardown so later tests start from the
     * same state.
     */
    private var published: TaggedValue<AdItemList>? = null

    @Before
    fun positions() = runBlocking {
        published = QueryBuilder.getInstance().conditions.latest()
        SdkConfigManager.getInstance().adConfig = ADConfig().apply {
            // The list replaces any positions the config held, so the ad SDK sees this single
            // native position.
            ooO00oo_3 = mutableListOf(ADConfig.Position("", "native", "progress_pos"))
        }
        ConfigFetchLambda(null).invoke()
        // Runs the main-thread work the config fetch posted before the ad SDK component is
        // initialized.
        ShadowLooper.idleMainLooper()
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(AdInitializer::class.java)
        AppConfig.getInstance().busy.value = true
    }

    @After
    fun stopAdSdk() {
        AppConfig.getInstance().busy.value = false
        FeedAdLoader.getInstance().value = null
        QueryBuilder.getInstance().conditions.value = published
    }

    @Test
    fun theLoadingDialogsProgressTextFollowsItsProgress() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var content: View? = null
        // The dialog's root view is caught here because the data binding is looked up from that
        // view; false limits the callback to fragments of this manager, not their children.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is AdLoadingDialog) content = v
            }
        }, false)
        AdLoadingDialog().show(activity.supportFragmentManager, "loading")
        // Lets the show transaction commit so the dialog's view is created and content is set.
        ShadowLooper.idleMainLooper()
        val binding = DataBindingUtil.getBinding<DialogAdLoadingBinding>(content!!)!!
        // at the bar's first step the text shows its percentage
        var steps = 0
        // Advances the main looper in 50 ms steps, at most 40 times (2 s of looper time), until
        // the bar leaves 0; steps++ only runs while progress is still 0.
        while (binding.progressBar.progress == 0 && steps++ < 40) ShadowLooper.idleMainLooper(50, TimeUnit.MILLISECONDS)
        val progress = binding.progressBar.progress
        // once done the dialog sets 100 itself; the text keeps the last step (99)
        assertTrue("progress $progress", progress in 1..100)
        // Example: a progress of 42 expects "42%", and a progress of 100 expects "99%".
        assertEquals("${minOf(progress, 99)}%", binding.progressText.text.toString())
    }
}
