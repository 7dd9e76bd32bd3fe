package app.trigger.power

import app.adguard.check.AdGuard
import app.lifecycle5.BatteryMonitor
import app.navigation.launch.AbstractPageLauncher
import app.trigger.AbsTrigger
import com.tz.scenes.impl.common.TriggerEnum
import scenes.tabs.power.PowerSceneTab

/**
 * The power scenes' trigger: registered with [BatteryMonitor], it hands each charging change on,
 * and one that passes has [PowerSceneTab] make the scene page.
 */
class PowerTrigger : AbsTrigger(), BatteryMonitor.ChargingListener {

    override fun getType(): String = TriggerEnum.POWER.getType()

    override fun trigger() {
        BatteryMonitor.callbackHolder.register(this)
    }

    override fun onChargingChanged(value: Int) {
        handleSelfEvent(value)
    }

    override fun createLauncher(): AbstractPageLauncher = PowerSceneTab()

    override suspend fun shouldTrigger(param: Any?): Boolean {
        AdGuard.getInstance().checkFrequency()
        return true
    }
}
