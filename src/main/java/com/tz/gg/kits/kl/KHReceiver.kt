/*
 * Turns two kinds of broadcasts, plus values fed through stringConsumer, into named events for a
 * single Listener, with every event passing through one gate in dispatch. start() registers the
 * receiver on the application context and attaches each OnceTask in observers. stop() unregisters
 * it and detaches those tasks. The running flag makes each transition happen once.
 * observeLifecycle ties start and stop to a LifecycleOwner's create and destroy events.
 */
package com.tz.gg.kits.kl

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.content.IntentFilter

import androidx.core.util.Consumer
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

import java.util.concurrent.atomic.AtomicBoolean

import o000OO0O.oOOoOOOo.oOo00OoO_2

import app.base.di.baseAppComponent
import app.base.log.LogFactory
import lib.base.core.text.codec.InPlaceDecoder
import lib.state.global.flags.DispatchGuard
import app.support.text.codec.impl.StringCodec
import lib.strings.xor.simple.impl.XorDecoder
import lib.util.common.task.once.ConsumerTask
import app.screen.power.OnceTask
import app.navigation.Stopwatch

/** 系统广播接收器，把收到的事件转发给回调 */
class KHReceiver(var callback: Listener) : BroadcastReceiver() {
    var logger = LogFactory.create()
    /**
     * This is tracked apart from running, so stop only calls unregisterReceiver after
     * registerReceiver has succeeded.
     */
    var receiverRegistered = false
    /**
     * While false, dispatch logs and drops every event instead of calling the callback.
     */
    var canDispatch = true
    val timeoutClock = Stopwatch()
    var observers: List<OnceTask> = emptyList()
    /**
     * Values given to this consumer go through the same gates in dispatch as values from
     * broadcasts.
     */
    val stringConsumer: Consumer<String> = object : Consumer<String> {
        override fun accept(value: String) {
            dispatch(value)
        }
    }

    /**
     * Builds observers with one ConsumerTask wrapping stringConsumer. start attaches it and stop
     * detaches it.
     */
    init {
        val list = ArrayList<OnceTask>()
        list.add(ConsumerTask(stringConsumer))
        if (list.isNotEmpty()) {
            observers = list
        }
    }

    /** 是否启动 */
    val running = AtomicBoolean()

    constructor(who: String, callback: Listener) : this(callback) {
        // An empty who keeps the logger created by the primary constructor.
        if (who.isNotEmpty()) {
            logger = LogFactory.tag(oOo00OoO_2.oOOooOo0(byteArrayOf(), 62) + who)
        }
    }

    /** 绑定到 Owner 的生命周期 */
    fun observeLifecycle(owner: LifecycleOwner) {
        // Each call adds a new delegate. Repeated start calls are absorbed by the running check.
        owner.lifecycle.addObserver(LifecycleDelegate())
    }

    /**
     * This is an inner class so it can call this receiver's start and stop. All events other than
     * create and destroy are ignored.
     */
    inner class LifecycleDelegate : LifecycleEventObserver {
        override fun onStateChanged(owner: LifecycleOwner, event: Lifecycle.Event) {
            when (event) {
                Lifecycle.Event.ON_CREATE -> start()
                Lifecycle.Event.ON_DESTROY -> stop()
                else -> {}
            }
        }
    }

    /** 开始接收 */
    fun start() {
        // The compare-and-set lets only one caller move from stopped to running, so the receiver
        // is registered at most once.
        if (running.compareAndSet(false, true)) {
            logger.info(XorDecoder.decode(byteArrayOf(), 108))
            try {
                if (!receiverRegistered) {
                    val app = baseAppComponent.application()
                    // 解码内联的字节串
                    val bytes = byteArrayOf()
                    // Decodes from the end so each bytes[i-1] is still encoded when it is used.
                    // For example, [16, 48] becomes [16, 48 xor 16 = 32], and then the first byte
                    // is XORed with 70, giving [86, 32].
                    for (i in bytes.size - 1 downTo 1) {
                        bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                    }
                    if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 70).toByte()
                    val filter = IntentFilter().apply {
                        addAction(String(bytes, Charsets.UTF_8))
                        addAction(ACTION_SECONDARY)
                    }
                    // The receiver is registered on the application context, not on any lifecycle
                    // owner, so only stop removes it.
                    app.registerReceiver(this, filter)
                    receiverRegistered = true
                }
                for (task in observers) {
                    task.attach()
                }
            } catch (e: Exception) {
                // Calling stop resets running, so a later start can retry. stop skips
                // unregistering if registration never finished.
                stop()
            }
        }
    }

    /** 取消接收 */
    fun stop() {
        // This only acts when running was true, so calling stop without a successful start does
        // nothing.
        if (running.compareAndSet(true, false)) {
            logger.info(oOo00OoO_2.oOOooOo0(byteArrayOf(), 52))
            try {
                if (receiverRegistered) {
                    val app = baseAppComponent.application()
                    app.unregisterReceiver(this)
                    receiverRegistered = false
                }
                for (task in observers) {
                    // A task's detached flag is set before detach runs, so detach runs at most
                    // once per task.
                    if (task.detached.compareAndSet(false, true)) {
                        task.detach()
                    }
                }
            } catch (e: Exception) {
                // Errors are only printed. By this point running is already false.
                e.printStackTrace()
            }
        }
    }

    fun dispatch(reason: String) {
        // This is the first gate. The event is logged and dropped whenever checkAndRestart(500L)
        // returns -1.
        if (timeoutClock.checkAndRestart(500L) == -1L) {
            // 解码内联的字节串
            val bytes = byteArrayOf()
            for (i in bytes.size - 1 downTo 1) {
                bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
            }
            if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 187).toByte()
            logger.info(String(bytes, Charsets.UTF_8))
            return
        }
        if (!canDispatch) {
            logger.info(oOo00OoO_2.oOOooOo0(byteArrayOf(), 27))
            return
        }
        // The event is also dropped while DispatchGuard reports blocked.
        if (DispatchGuard.isBlocked()) {
            return
        }
        callback.onEvent(reason)
    }

    override fun onReceive(context: Context?, intent: Intent?) {
        // Intents or contexts that are null are ignored without logging.
        if (context == null || intent == null) return
        val action = intent.action
        logger.debug(oOo00OoO_2.oOOooOo0(byteArrayOf(), 249) + action)
        // 解码内联的字节串
        val bytes = byteArrayOf()
        for (i in bytes.size - 1 downTo 1) {
            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
        }
        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 70).toByte()
        // The action is decoded the same way as in start, so this branch matches the action that
        // was registered.
        if (action == String(bytes, Charsets.UTF_8)) {
            val reason = intent.getStringExtra(EXTRA_KEY)
            logger.debug(oOo00OoO_2.oOOooOo0(byteArrayOf(), 156) + reason)
            val primaryEvent = oOo00OoO_2.oOOooOo0(byteArrayOf(), 156)
            // REASON_SILENT and REASON_MUTED produce no event. Any other reason, including a
            // missing extra, dispatches primaryEvent. REASON_GUARDED also checks DispatchGuard
            // here, before dispatch checks it again.
            when (reason) {
                REASON_SILENT -> {}
                REASON_MUTED -> {}
                REASON_GUARDED -> {
                    if (!DispatchGuard.isBlocked()) {
                        dispatch(primaryEvent)
                    }
                }
                REASON_DIRECT -> {
                    dispatch(primaryEvent)
                }
                else -> {
                    dispatch(primaryEvent)
                }
            }
        } else if (action == ACTION_SECONDARY) {
            intent.getStringExtra(EXTRA_KEY)
            val value = intent.getStringExtra(oOo00OoO_2.oOOooOo0(byteArrayOf(), 64))
            val secondaryEvent = oOo00OoO_2.oOOooOo0(byteArrayOf(), 116)
            // The secondary event is sent only when the extra equals TRIGGER_VALUE. A missing
            // extra is null and never matches.
            if (value == TRIGGER_VALUE) {
                dispatch(secondaryEvent)
            }
        }
    }

    /** 事件回调 */
    interface Listener {
        /**
         * Receives the event name that passed all of dispatch's gates.
         */
        fun onEvent(action: String)
    }

    companion object {
        @JvmField
        val EXTRA_KEY: String
        @JvmField
        val REASON_DIRECT: String
        @JvmField
        val REASON_GUARDED: String
        @JvmField
        val REASON_MUTED: String
        @JvmField
        val REASON_SILENT: String
        @JvmField
        val TRIGGER_VALUE: String
        @JvmField
        val ACTION_SECONDARY: String

        /**
         * Decodes each constant once, when the class is initialized and before any instance can
         * compare against them.
         */
        init {
            val bytes = byteArrayOf()
            InPlaceDecoder.decode(bytes, 151)
            EXTRA_KEY = String(bytes, Charsets.UTF_8)
            val bytes2 = byteArrayOf()
            REASON_DIRECT = StringCodec.decode(bytes2, 127, bytes2, Charsets.UTF_8)
            val bytes3 = byteArrayOf()
            REASON_GUARDED = StringCodec.decode(bytes3, 131, bytes3, Charsets.UTF_8)
            val bytes4 = byteArrayOf()
            REASON_MUTED = StringCodec.decode(bytes4, 114, bytes4, Charsets.UTF_8)
            val bytes5 = byteArrayOf()
            REASON_SILENT = StringCodec.decode(bytes5, 91, bytes5, Charsets.UTF_8)
            val bytes6 = byteArrayOf()
            TRIGGER_VALUE = StringCodec.decode(bytes6, 92, bytes6, Charsets.UTF_8)
            val bytes7 = byteArrayOf()
            ACTION_SECONDARY = StringCodec.decode(bytes7, 36, bytes7, Charsets.UTF_8)
        }
    }
}
