/*
 * Checks popup scene conditions tied to device events: an app installed or removed, old apk files,
 * and battery level. External storage is marked mounted before every test, so scenes that scan it
 * can see files. Apk files are placed there by copying the build's resources archive. Battery
 * state comes from sticky ACTION_BATTERY_CHANGED broadcasts, and each new broadcast replaces the
 * last one.
 */
package android.ngctsxjt.jbfctseasy

import android.content.Intent
import android.os.BatteryManager
import android.os.Environment
import app.install.popup.model.AppInstallPopupScenes
import app.install.popup.model.AppRemovePopup
import app.install.popup.model.AppRemoveTaskData
import app.install.popup.model.BatteryLevelPopupScenes
import app.install.popup.model.RechargeOutPopupScenes
import app.install.popup.model.UselessApkPopupScenes
import java.io.File
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Assert.assertThrows
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowEnvironment

@RunWith(RobolectricTestRunner::class)
class PopupSchedulingTest {

    /**
     * A getter, so each use fetches the current Application.
     */
    private val app get() = RuntimeEnvironment.getApplication()

    @Before
    fun mount() = ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED)

    // an installer apk of this app in storage (the build's resources apk carries its manifest)
    private fun apkInStorage(name: String): File {
        // mkdirs creates the folder inside Robolectric's external storage directory.
        val dir = File(Environment.getExternalStorageDirectory(), "p9apks").apply { mkdirs() }
        // overwrite = true lets a later run replace the file.
        return File("target/resources.ap_").copyTo(File(dir, name), overwrite = true)
    }

    @Test
    fun installEventFindsTheInstallerApkAndItsStepDeletesIt() {
        val apk = apkInStorage("installed.apk")
        // the package the storage scan reads from the apk ("" where the archive can't be read)
        val pkg = app.packageManager.getPackageArchiveInfo(apk.path, 0)?.packageName ?: ""
        val scene = AppInstallPopupScenes()
        // A package with no apk in storage does not meet the condition; the apk's own package
        // does, and the scene records the apk path as the label.
        assertFalse(runBlocking { scene.checkCondition("p9.not.installed") })
        assertTrue(runBlocking { scene.checkCondition(pkg) })
        assertEquals(apk.path, scene.fragmentRef.get()!!.label)
        // the clean step deletes the apk, then stops at its hidden highlight colour
        val step = scene.getSceneInfo().conditions!!.first()
        // The step throws, yet the apk is already deleted, so deletion happens before the failure.
        assertThrows(Exception::class.java) { runBlocking { step.check() } }
        assertFalse(apk.exists())
    }

    @Test
    fun uninstallEventDeletesTheApksLeftInStorage() {
        val apk = apkInStorage("removed.apk")
        // A package that was never installed does not meet the remove condition.
        assertFalse(runBlocking { AppRemovePopup().checkCondition("p9.never.installed") })
        val scene = AppRemoveTaskData()
        // An empty package name is rejected, while any other removed package is accepted.
        assertFalse(runBlocking { scene.checkCondition("") })
        assertTrue(runBlocking { scene.checkCondition("p9.removed") })
        // all stops at the first condition that returns false.
        assertTrue(runBlocking { scene.getSceneInfo().conditions!!.all { it.check() } })
        assertFalse(apk.exists())
        // The scene's config has a subtitle once the condition has been met.
        assertTrue(scene.getConfig().subtitle.isNotEmpty())
    }

    @Test
    fun uselessApkCheckListsOldApks() {
        val dir = File(Environment.getExternalStorageDirectory(), "p9old").apply { mkdirs() }
        val old = File(dir, "old.apk").apply { writeBytes(ByteArray(100)) }
        // Backdates the file by 100 hours, 100 × 60 × 60 × 1000 = 360,000,000 ms; new.apk keeps
        // the current time.
        old.setLastModified(System.currentTimeMillis() - 100L * 60 * 60 * 1000)
        File(dir, "new.apk").writeBytes(ByteArray(50))
        val scene = UselessApkPopupScenes()
        // the list is kept, then the text stops at its hidden highlight colour
        assertThrows(Exception::class.java) { runBlocking { scene.checkCondition(null) } }
        // Only the backdated file is listed; new.apk is too recent.
        assertEquals(listOf(old.path), scene.getTasks()!!.map { it.label })
    }

    @Test
    fun lowBatteryPicksTheBatteryScene_chargingMonitorStopsAtItsHiddenService() {
        // Sends a sticky broadcast carrying level out of a scale of 100 and the plug state, which
        // later reads of the battery intent see.
        fun battery(level: Int, plugged: Int) = app.sendStickyBroadcast(
            Intent(Intent.ACTION_BATTERY_CHANGED)
                .putExtra(BatteryManager.EXTRA_LEVEL, level)
                .putExtra(BatteryManager.EXTRA_SCALE, 100)
                .putExtra(BatteryManager.EXTRA_PLUGGED, plugged)
        )
        val scene = BatteryLevelPopupScenes()
        battery(15, 0)
        // 15% and unplugged meets the condition, and the detail shows the level as "15%".
        assertTrue(runBlocking { scene.checkCondition(null) })
        assertEquals("15%", scene.getConfig().detail)
        battery(15, BatteryManager.BATTERY_PLUGGED_AC)
        // The same level while plugged into AC does not.
        assertFalse(runBlocking { scene.checkCondition(null) })
        battery(80, 0)
        // At 80% unplugged, the condition is not met either.
        assertFalse(runBlocking { scene.checkCondition(null) })
        // the unplugged scene reads BatteryMonitor, whose system service name is hidden
        assertThrows(Throwable::class.java) { RechargeOutPopupScenes() }
    }
}
