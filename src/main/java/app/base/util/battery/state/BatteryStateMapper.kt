/*
 * Maps a battery broadcast's extras to a percent level and a charging flag.
 */
package app.base.util.battery.state

import android.content.Intent
import android.os.BatteryManager
import io.reactivex.rxjava3.functions.Function

/** A battery broadcast as a [ChargeState.State]: level in percent, charging while plugged in or charging. */
object BatteryStateMapper : Function<Intent, ChargeState.State> {
    override fun apply(intent: Intent): ChargeState.State {
        val level = intent.getIntExtra(BatteryManager.EXTRA_LEVEL, 0)
        val scale = intent.getIntExtra(BatteryManager.EXTRA_SCALE, 100)
        val status = intent.getIntExtra(BatteryManager.EXTRA_STATUS, -1)
        val charging = intent.getIntExtra(BatteryManager.EXTRA_PLUGGED, 0) != 0 ||
            status == BatteryManager.BATTERY_STATUS_CHARGING || status == BatteryManager.BATTERY_STATUS_FULL
        // Scales to percent: level 150 on scale 200 gives 150 * 100 / 200 = 75. A scale of zero or
        // less keeps the raw level and avoids dividing by zero.
        return ChargeState.State(if (scale > 0) level * 100 / scale else level, charging)
    }
}
