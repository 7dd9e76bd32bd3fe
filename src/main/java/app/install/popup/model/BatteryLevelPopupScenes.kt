/*
 * A popup scene for a low battery. The check reads the sticky ACTION_BATTERY_CHANGED intent:
 * registerReceiver with a null receiver returns it without registering anything. The check passes
 * only when the level is known, the scale is positive, the device is unplugged and the percent is
 * at or below LOW_LEVEL. The first step calls ProcessCleaner.killBackgroundApps and waits 700 ms,
 * and the second only waits.
 */
package app.install.popup.model

import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import app.base.di.AppComponentHolder
import app.crashreport.ProcessCleaner
import app.data.model.MenuItem
import app.data.model.PopupCondition
import app.data.model.PopupSceneConfig
import app.popup.manager.PopupSceneHandler
import kotlinx.coroutines.delay

/** The battery runs low while not charging: stops background apps to save power. */
class BatteryLevelPopupScenes : PopupSceneHandler() {

    override suspend fun checkCondition(param: Any?): Boolean {
        val context = AppComponentHolder.baseAppComponent.getContext()
        val battery = context.registerReceiver(null, IntentFilter(Intent.ACTION_BATTERY_CHANGED)) ?: return false
        val level = battery.getIntExtra(BatteryManager.EXTRA_LEVEL, -1)
        val scale = battery.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        val plugged = battery.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0)
        // EXTRA_PLUGGED is 0 only when the device runs on battery, so any charger fails the check.
        // A missing level reads as -1 and also fails.
        if (level < 0 || scale <= 0 || plugged != 0) return false
        // Integer division rounds down: level 41 on scale 200 gives 20, which passes because the
        // test is <=, while 42 gives 21, which fails. The percent is written to detail even when
        // the check then fails.
        val percent = level * 100 / scale
        getConfig().detail = "$percent%"
        // the level at which the system itself warns
        return percent <= LOW_LEVEL
    }

    override fun getSceneInfo(): PopupSceneConfig {
        return PopupSceneConfig(
            sceneId = "",
            sceneName = "",
            conditions = arrayListOf(
                PopupCondition("") {
                    ProcessCleaner.killBackgroundApps()
                    delay(700)
                    true
                },
                PopupCondition("") {
                    delay(700)
                    true
                }
            )
        )
    }

    override fun createConfig(): MenuItem {
        return MenuItem(5, "", "", "", "", "", "", "", "").apply {
            selectedIndex = 17
        }
    }

    companion object {
        const val LOW_LEVEL = 20
    }
}
