package android.ngctsxjt.jbfctseasy

import ad.request.loader.impl.FeedAdLoader
import app.activity.AppConfig
import app.ad.lifecycle.AdSessionProvider
import app.bootstrap.AppBootstrap
import androidx.startup.AppInitializer
import com.vellafen.apiimpl.ad.AdInitializer
import org.junit.After
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RuntimeEnvironment
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AdStartTest {

    @After
    fun stopAdSdk() {
        AppConfig.getInstance().busy.value = false
        FeedAdLoader.getInstance().value = null
        stopConsentWork()
    }

    @Test
    fun theAdStartWaitsForTheConsentAndThenGivesTheLoaderItsProvider() {
        // the app started without consent; on a device the startup provider runs AdInitializer
        // (Robolectric starts no providers, and WorkManager is already up), which waits
        FeedAdLoader.getInstance().value = null
        AppInitializer.getInstance(RuntimeEnvironment.getApplication()).initializeComponent(AdInitializer::class.java)
        assertFalse(AppBootstrap.isAgreed())
        assertFalse(AppConfig.getInstance().busy.value!!)
        assertNull(FeedAdLoader.getInstance().value)
        // the user agrees, as the launch screen records it
        startWorkManager() // the consent starts the scenes, whose TA work needs it
        AppBootstrap.agree()
        assertTrue(AppConfig.getInstance().busy.value!!)
        assertTrue(FeedAdLoader.getInstance().value is AdSessionProvider)
    }
}
