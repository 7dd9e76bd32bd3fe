/*
 * Stores callbacks keyed by hashCode in a lock-guarded ArrayMap and runs an action on each one; an
 * exception from one callback is printed and skipped.
 */
package app.bridge.handler

import android.util.ArrayMap
import common.callback.Consumer

/**
 * 简单回调注册表：按 hashCode 去重，分发时吞掉消费者异常，避免破坏主流程。
 */
class CallbackRegistry<CB : Any> {
    val handlers = ArrayMap<Int, CB>()
    val callbackMap get() = handlers

    fun register(cb: CB) {
        synchronized(handlers) {
            val key = cb.hashCode()
            // A later callback with an equal hashCode is dropped, even when it is a different
            // object.
            if (!handlers.containsKey(key)) {
                handlers[key] = cb
            }
        }
    }

    /**
     * 统一分发：在锁内遍历，忽略单个回调的异常避免打断整体流程。
     */
    fun dispatch(consumer: Consumer<CB>) {
        synchronized(handlers) {
            val count = handlers.size
            for (index in 0 until count) {
                val cb = handlers.valueAt(index)
                try {
                    consumer.accept(cb)
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            }
        }
    }
}
