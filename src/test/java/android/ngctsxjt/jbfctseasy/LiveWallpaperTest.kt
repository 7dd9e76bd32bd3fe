/*
 * Checks the RouterApi found at the /export/sdk/d route. onInit must start the system
 * live-wallpaper picker preset to LiveWallpaperService. After onStart, each battery broadcast must
 * reach every added Session through notifyState.
 */
package android.ngctsxjt.jbfctseasy

import android.app.WallpaperManager
import android.content.ComponentName
import android.content.Intent
import android.os.BatteryManager
import org.robolectric.RuntimeEnvironment
import app.bridge.impl.RouterApi
import app.bridge.impl.Session
import app.component.service.LiveWallpaperService
import com.alibaba.android.arouter.launcher.ARouter
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper

@RunWith(RobolectricTestRunner::class)
class LiveWallpaperTest {

    @Test
    fun providerOpensThePickerAndTellsItsSessionsAboutCharging() {
        val app = RuntimeEnvironment.getApplication()
        val api = ARouter.getInstance().build("/export/sdk/d").navigation() as RouterApi

        api.onInit(app)
        // The picker is the next activity the application started after onInit.
        val picker = shadowOf(app).nextStartedActivity
        assertEquals(WallpaperManager.ACTION_CHANGE_LIVE_WALLPAPER, picker.action)
        val component = picker.getParcelableExtra<ComponentName>(WallpaperManager.EXTRA_LIVE_WALLPAPER_COMPONENT)
        assertEquals(LiveWallpaperService::class.java.name, component!!.className)

        val states = ArrayList<Int>()
        api.addCallback(object : Session {
            override fun notifyState(key: String, value: Int) {
                states.add(value)
            }
        })
        // onStart comes after addCallback and before the broadcasts, so the session is registered
        // when the first plug state arrives.
        api.onStart()
        fun plug(type: Int) {
            app.sendBroadcast(Intent(Intent.ACTION_BATTERY_CHANGED).putExtra(BatteryManager.EXTRA_PLUGGED, type))
            // Idling after each broadcast delivers it before the next one is sent, so states keeps
            // the order USB, then unplugged.
            ShadowLooper.idleMainLooper()
        }
        plug(BatteryManager.BATTERY_PLUGGED_USB)
        plug(0)
        // charging gives the second entry, unplugging the first
        assertEquals(listOf(2, 1), states)
    }
}
