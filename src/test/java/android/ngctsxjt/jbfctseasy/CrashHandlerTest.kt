/*
 * Checks that the app's uncaught-exception handler is already installed when the test starts and
 * that calling install again keeps that same handler. It also checks that the device record
 * mentions the model and the string "1.0".
 */
package android.ngctsxjt.jbfctseasy

import android.os.Build
import app.crashreport.CrashHandler
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class CrashHandlerTest {

    @Test
    fun startInstallsTheHandlerOnceAndItsRecordNamesTheDevice() {
        val handler = Thread.getDefaultUncaughtExceptionHandler()
        assertEquals("app.crashreport.CrashHandler\$UncaughtHandler", handler!!.javaClass.name)
        CrashHandler.install()
        assertEquals(handler, Thread.getDefaultUncaughtExceptionHandler())

        val record = CrashHandler.collectDeviceInfo()
        assertTrue(record.contains(Build.MODEL))
        assertTrue(record.contains("1.0"))
    }
}
