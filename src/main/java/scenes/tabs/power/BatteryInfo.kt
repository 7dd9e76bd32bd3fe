package scenes.tabs.power

import app.lifecycle5.BatteryMonitor

// The charge state under the names this launcher reads: 1 while charging.
internal val BatteryMonitor.info: BatteryMonitor.BatteryState get() = state
internal val BatteryMonitor.BatteryState.state: Int get() = charging
