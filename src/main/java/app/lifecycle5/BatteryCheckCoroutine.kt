package app.lifecycle5

import kotlinx.coroutines.CoroutineScope

/**
 * 协程代码块：把 BatteryMonitor 的回调通知器注册到其回调持有者中。
 */
internal val batteryCheckCoroutine: suspend CoroutineScope.() -> Unit = {
    BatteryMonitor.callbackHolder.dispatch(BatteryMonitor.notifier)
}
