/*
 * Keeps one app-wide charging state and republishes it whenever the system sends battery or power
 * broadcasts. perform logs a message and then runs two listener actions, each registering a
 * BroadcastReceiver on the application context. Those receivers write into the shared BatteryState
 * through updateState and setState, which push it to a LiveData on the main thread and store the
 * flag for ChargingListener callbacks. The starting flag comes from BatteryManager in init on API
 * 23 and above. No broadcast is tracked until perform has been called.
 */
package app.lifecycle5

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter
import android.os.BatteryManager
import android.os.Build
import app.base.di.baseAppComponent
import app.base.log.LogFactory
import app.base.kit.util.bytes.ByteMask
import app.navigation.Action
import app.bridge.handler.CallbackRegistry
import app.util.text.codec.bytes.ByteStringDecoder
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import androidx.lifecycle.MutableLiveData
import common.callback.Consumer
import kotlinx.coroutines.SupervisorJob

/**
 * Tracks the device's charging state from system broadcasts and publishes changes.
 */
object BatteryMonitor : Action {
    /**
     * Implementations are kept in callbackHolder, and notifier hands each of them the flag that
     * updateState stored last.
     */
    interface ChargingListener {
        /**
         * @param value whether phone is charging or not.（0 [not charging],1 [charging]）
         */
        fun onChargingChanged(value: Int)
    }

    /**
     * Internal code mutates one shared instance in place, so LiveData observers hold the same
     * object that later writes change.
     */
    class BatteryState {
        /**
         * The default of 1 never survives startup, because init overwrites it with 1 or 0.
         */
        var charging: Int = 1
        /**
         * Written only by ChargeStateReceiver; it stays 0 until the first charge broadcast
         * arrives, and 0 is also used when the extra is missing.
         */
        var extraValue: Int = 0

        // the level the charge broadcast carries, and the charging flag under the callers' names
        val level: Int get() = extraValue
        val status: Int get() = charging
        val idle: Int get() = charging
    }

    /**
     * Lazy, and first forced only by the init block on API 23 and above, so older devices never
     * create it.
     */
    private val batteryManager = lazy {
        val application = baseAppComponent.application()
        val bs = byteArrayOf()
        for (i in (if (bs.isEmpty()) IntRange.EMPTY else 13 downTo 1)) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 149).toByte()
        application.getSystemService(String(bs, Charsets.UTF_8)) as BatteryManager
    }
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope, so later setState and
     * updateState launches still run.
     */
    private val coroutineContext = Dispatchers.Default + SupervisorJob()
    private val scope = CoroutineScope(coroutineContext)
    val instance: BatteryMonitor get() = this
    private val stateHolder = MutableLiveData<BatteryState>()
    @JvmField
    var state = BatteryState()
    /**
     * The field is set synchronously, but LiveData.setValue must run on the main thread;
     * Main.immediate runs it at once when the caller is already there and posts it otherwise.
     */
    fun setState(value: BatteryState) {
        state = value
        scope.launch(Dispatchers.Main.immediate) {
            stateHolder.setValue(value)
        }
    }

    /**
     * Order matters only for registration: the charge receiver is registered before the power
     * receiver.
     */
    private val listeners = listOf(
        ChargeStateListener(),
        PowerStateListener()
    )

    init {
        // BatteryManager.isCharging needs API 23, so older devices start as not charging until a
        // broadcast arrives.
        state.charging = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            if (batteryManager.value.isCharging) 1
            else 0
        }
        else 0
    }

    internal val callbackHolder = CallbackRegistry<ChargingListener>()
    /**
     * Null callbacks are skipped; value is whatever updateState stored last, starting at 0.
     */
    private val callbackNotifier = object : Consumer<ChargingListener> {
        var value: Int = 0

        override fun accept(callback: ChargingListener?) {
            callback?.onChargingChanged(value)
        }
    }

    internal val notifier: Consumer<ChargingListener> get() = callbackNotifier

    /**
     * lazy=true, used for power events, publishes at once and launches batteryCheckCoroutine.
     * lazy=false, used for charge events, only sets the flag and leaves publishing to the caller.
     * Example: a power disconnect calls updateState(0, true), so charging becomes 0, LiveData
     * receives the state and notifier callbacks get 0.
     */
    private fun updateState(value: Int, lazy: Boolean) {
        state.charging = value
        if (lazy) setState(state)
        // This is set after the LiveData launch is queued, so listeners invoked through notifier
        // see the new flag.
        callbackNotifier.value = value
        if (lazy) scope.launch {
            batteryCheckCoroutine()
        }
    }

    /**
     * Each call registers both receivers again; the receiver instances are reused because they are
     * held in lazy values.
     */
    override fun perform() {
        val log = logger
        val bs = byteArrayOf()
        for (i in bs.size - 1 downTo 1) {
            bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
        }
        if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 136).toByte()
        log.info(String(bs, Charsets.UTF_8))
        listeners.forEach(Action::perform)
    }

    /**
     * A new Logger is created through LogFactory on every access; nothing is cached.
     */
    val logger: LogFactory.Logger
        get() {
            // each byte was XOR-chained with the one before it
            val bs = byteArrayOf()
            for (i in bs.size - 1 downTo 1) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 6).toByte()
            val log: LogFactory.Logger = LogFactory.create(String(bs, Charsets.UTF_8))
            return log
        }

    /**
     * Registers a single action. A registration failure is logged and swallowed, so
     * PowerStateListener still runs.
     */
    private class ChargeStateListener : Action {
        private val context: Context get() = baseAppComponent.application()
        private val receiverLazy = lazy { ChargeStateReceiver() }

        override fun perform() {
            val filter = IntentFilter()
            val bs = byteArrayOf()
            for (i in (if (bs.isEmpty()) IntRange.EMPTY else 36 downTo 1)) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 176).toByte()
            filter.addAction(String(bs, Charsets.UTF_8))
            try {
                context.registerReceiver(receiverLazy.value, filter)
            } catch (e: Exception) {
                val log = logger
                val bs1 = byteArrayOf()
                for (i in (if (bs1.isEmpty()) IntRange.EMPTY else 27 downTo 1)) {
                    bs1[i] = (bs1[i].toInt() xor bs1[i - 1].toInt()).toByte()
                }
                if (bs1.isNotEmpty()) bs1[0] = (bs1[0].toInt() xor 18).toByte()
                log.error(e, String(bs1, Charsets.UTF_8))
            }
        }

        class ChargeStateReceiver : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                // Broadcasts without a context, intent or action are ignored.
                if (context == null || intent == null || intent.action == null) return;
                val action = intent.action
                val bs = byteArrayOf()
                ByteMask.unmask(bs, 176)
                if (action == String(bs, Charsets.UTF_8)) {
                    val bs2 = byteArrayOf()
                    ByteMask.unmask(bs2, 105)
                    // Falls back to 0 when the extra is absent, and that 0 is what ends up in
                    // BatteryState.extraValue.
                    val extraValue = intent.getIntExtra(String(bs2, Charsets.UTF_8), 0)
                    val bs4 = byteArrayOf()
                    ByteMask.unmask(bs4, 202)
                    // The default of -1 matches neither status constant, so a missing status
                    // counts as not charging; a full battery counts as charging.
                    val chargeCode = intent.getIntExtra(String(bs4, Charsets.UTF_8), -1)
                    val isCharging = chargeCode == BatteryManager.BATTERY_STATUS_CHARGING
                            || chargeCode == BatteryManager.BATTERY_STATUS_FULL

                    // false here avoids publishing twice, because setState below publishes once
                    // after extraValue is also stored.
                    updateState(if (isCharging) 1 else 0, false)
                    val log = logger
                    val bs6 = byteArrayOf()
                    ByteMask.unmask(bs6, 213)
                    log.info(String(bs6, Charsets.UTF_8) + " " + extraValue + ByteStringDecoder.decode(byteArrayOf(), 37) + isCharging)
                    state.extraValue = extraValue
                    setState(state)
                }
            }
        }
    }

    /**
     * Both actions go into one filter, so a single receiver handles them and tells them apart by
     * action.
     */
    private class PowerStateListener : Action {
        private val context: Context get() = baseAppComponent.application()
        private val receiverLazy = lazy { PowerStateReceiver() }

        override fun perform() {
            val filter = IntentFilter()
            val bs = byteArrayOf()
            for (i in (if (bs.isEmpty()) IntRange.EMPTY else 43 downTo 1)) {
                bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
            }
            if (bs.isNotEmpty()) bs[0] = (bs[0].toInt() xor 229).toByte()
            filter.addAction(String(bs, Charsets.UTF_8))
            val bs1 = byteArrayOf()
            for (i in (if (bs1.isEmpty()) IntRange.EMPTY else 46 downTo 1)) {
                bs1[i] = (bs1[i].toInt() xor bs1[i - 1].toInt()).toByte()
            }
            if (bs1.isNotEmpty()) bs1[0] = (bs1[0].toInt() xor 71).toByte()
            filter.addAction(String(bs1, Charsets.UTF_8))
            try {
                context.registerReceiver(receiverLazy.value, filter)
            } catch (e: Exception) {
                val log = logger
                val bs2 = byteArrayOf()
                for (i in (if (bs2.isEmpty()) IntRange.EMPTY else 22 downTo 1)) {
                    bs2[i] = (bs2[i].toInt() xor bs2[i - 1].toInt()).toByte()
                }
                if (bs2.isNotEmpty()) bs2[0] = (bs2[0].toInt() xor 43).toByte()
                log.error(e, String(bs2, Charsets.UTF_8))
            }
        }

        class PowerStateReceiver : BroadcastReceiver() {
            override fun onReceive(context: Context?, intent: Intent?) {
                if (context == null || intent == null || intent.action == null) return;
                val bs = byteArrayOf()
                ByteMask.unmask(bs, 229)
                // The first action sets charging to 1, the second sets it to 0, and any other
                // action changes nothing.
                if (intent.action == String(bs, Charsets.UTF_8)) {
                    val log = logger
                    val bs2 = byteArrayOf()
                    ByteMask.unmask(bs2, 75)
                    log.info(String(bs2, Charsets.UTF_8))
                    // Publishes immediately and starts batteryCheckCoroutine on the Default scope.
                    updateState(1, true)
                } else {
                    val action = intent.action
                    val bs2 = byteArrayOf()
                    ByteMask.unmask(bs2, 71)
                    if (action == String(bs2, Charsets.UTF_8)) {
                        val log = logger
                        val bs4 = byteArrayOf()
                        ByteMask.unmask(bs4, 187)
                        log.info(String(bs4, Charsets.UTF_8))
                        // Same path as the connect branch with 0, so LiveData and notifier both
                        // move to not charging.
                        updateState(0, true)
                    }
                }
            }
        }
    }
}
