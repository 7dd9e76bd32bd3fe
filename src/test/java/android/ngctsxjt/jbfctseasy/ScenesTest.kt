/*
 * Tests scene entry points: a deep link whose path is mapped through PrefixStringMap to a route,
 * the three steps of the phone speed scene, and the storage scan sorted by ItemComparator.
 */
package android.ngctsxjt.jbfctseasy

import android.content.Intent
import android.net.Uri
import app.cache.PrefixStringMap
import app.container2.ContainerActivity
import app.crashreport.ProcessCleaner
import android.os.Environment
import app.install.popup.model.ItemComparator
import app.install.popup.model.PhoneSpeedTaskProvider
import app.util.StorageScanner
import java.io.File
import org.robolectric.shadows.ShadowEnvironment
import kotlinx.coroutines.runBlocking
import launch.deeplink.entry.DeepLinkActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class ScenesTest {

    @Test
    fun deepLinkOpensTheRouteItsPathMapsTo() {
        // The link's path is /p9link/page, so this prefix entry is what sends it to the container
        // route.
        PrefixStringMap.instance.put("/p9link", "/open/activity/container_title")
        val uri = Uri.parse("android.ngctsxjt.jbfctseasy://open/p9link/page")
        val controller = Robolectric.buildActivity(DeepLinkActivity::class.java, Intent(Intent.ACTION_VIEW, uri)).setup()
        // Runs the navigation posted during setup before the next started activity is read.
        ShadowLooper.idleMainLooper()
        val next = shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity
        assertEquals(ContainerActivity::class.java.name, next.component?.className)
        assertTrue(controller.get().isFinishing)
    }

    @Test
    fun phoneSpeedSceneCleansAndReportsInItsMenuItem() {
        val handler = PhoneSpeedTaskProvider()
        val steps = handler.getSceneInfo().conditions!!
        assertEquals(3, steps.size)
        val before = handler.getConfig().summary.toString()
        // all stops at the first step that returns false, so every step must pass.
        assertTrue(runBlocking { steps.all { it.check() } })
        // the first step kills background apps and puts their count in the scene's summary
        assertEquals(before + ProcessCleaner.killBackgroundApps(), handler.getConfig().summary.toString())
        // the activity manager's service name is hidden (""): nothing is cleaned, and none is counted
        assertEquals(0, ProcessCleaner.killBackgroundApps())
    }

    @Test
    fun storageScanListsPackageFilesLargestFirst() {
        // Mounted state makes the external storage directory usable under Robolectric.
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)
        val dir = File(Environment.getExternalStorageDirectory(), "p9scan").apply { mkdirs() }
        val small = File(dir, "small.apk").apply { writeBytes(ByteArray(10)) }
        val big = File(dir, "big.apk").apply { writeBytes(ByteArray(500)) }
        // ItemComparator is expected to put the 500-byte file before the 10-byte one.
        val found = StorageScanner.scanStorage().sortedWith(ItemComparator()).map { it.label }
        // If either file is missing, its index is -1 and the range check fails.
        assertTrue(found.indexOf(big.path) in 0 until found.indexOf(small.path))
    }
}
