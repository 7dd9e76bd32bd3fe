/*
 * Checks that the loading dialog puts an ad into its container, runs its progress bar to 100, then
 * closes itself and emits a single -3 to the showForResult subscriber. @Before saves the published
 * query conditions and installs an SDK ad config with one native position. It then runs the config
 * fetch, initialises AdInitializer and sets the busy flag. @After clears the flag and the
 * FeedAdLoader value and restores the saved conditions, so these singletons do not carry the setup
 * into later tests. The dialog's view is captured through a fragment lifecycle callback, because
 * the test keeps no reference to the dialog and the dialog is gone from the manager by the time
 * the assertions run.
 */
package android.ngctsxjt.jbfctseasy

import ad.config.helper.ConfigFetchLambda
import ad.request.loader.impl.FeedAdLoader
import ad.request.loader.impl.QueryBuilder
import ad.status.AdItemList
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import androidx.startup.AppInitializer
import app.activity.AppConfig
import app.ad.loading.dialog.AdLoadingDialog
import app.ad.loading.databinding.DialogAdLoadingBinding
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
import androidx.databinding.DataBindingUtil

@RunWith(RobolectricTestRunner::class)
class AdLoadingDialogTest {

    private var published: TaggedValue<AdItemList>? = null

    @Before
    fun positions() = runBlocking {
        // The current conditions are read before anything changes, so @After can put back exactly
        // what was published before this test.
        published = QueryBuilder.getInstance().conditions.latest()
        // the dialog's position name is hidden (""): the SDK config serves that position
        SdkConfigManager.getInstance().adConfig = ADConfig().apply {
            ooO00oo_3 = mutableListOf(ADConfig.Position("", "native", "loading_pos"))
        }
        // The fetch runs against the config installed just above. The looper idle that follows
        // drains what it posted to the main thread before the ad component is initialised.
        ConfigFetchLambda(null).invoke()
        ShadowLooper.idleMainLooper()
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(AdInitializer::class.java)
        AppConfig.getInstance().busy.value = true
    }

    @After
    fun stopAdSdk() {
        AppConfig.getInstance().busy.value = false
        // Clearing the loader's value and restoring the saved conditions returns these singletons
        // to their state before @Before, because they outlive a single test.
        FeedAdLoader.getInstance().value = null
        QueryBuilder.getInstance().conditions.value = published
    }

    /**
     * Depth-first search of a view tree for a TextView whose text equals the given string exactly.
     * A ViewGroup matches if any descendant matches, and any other kind of view never matches.
     */
    private fun findText(view: View, text: String): Boolean =
        (view is TextView && view.text.toString() == text) ||
            (view is ViewGroup && (0 until view.childCount).any { findText(view.getChildAt(it), text) })

    @Test
    fun theLoadingDialogShowsTheAdAndClosesWithItsCodeAfterTheProgress() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        var content: View? = null
        // Registered before the dialog is shown, so the callback sees the dialog's view being
        // created. The false argument keeps fragments in child managers from being reported.
        activity.supportFragmentManager.registerFragmentLifecycleCallbacks(object : FragmentManager.FragmentLifecycleCallbacks() {
            override fun onFragmentViewCreated(fm: FragmentManager, f: Fragment, v: View, savedInstanceState: Bundle?) {
                if (f is AdLoadingDialog) content = v
            }
        }, false)
        val results = mutableListOf<Int>()
        AdLoadingDialog().showForResult(activity.supportFragmentManager, "loading").subscribe { results.add(it) }
        // Advancing the main looper clock by four seconds runs every post due within that time.
        // The assertions below expect this to be enough for the progress to finish and the dialog
        // to close.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)
        // the stand-in's ad went into the dialog's container, the progress ran to its end, then the dialog closed with -3
        val binding = DataBindingUtil.getBinding<DialogAdLoadingBinding>(content!!)!!
        // content!! fails if the dialog's view was never created, and getBinding returns the data
        // binding attached to that root view.
        assertTrue(findText(binding.adContainer, "AD"))
        assertEquals(100, binding.progressBar.progress)
        assertEquals(listOf(-3), results)
        assertTrue(activity.supportFragmentManager.fragments.none { it is AdLoadingDialog })
    }
}
