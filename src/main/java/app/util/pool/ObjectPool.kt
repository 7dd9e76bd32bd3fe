/*
 * Holds one ConcurrentLinkedQueue, and space and loaders both return that same queue instance.
 */
package app.util.pool

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * A thread-safe object pool.
 */
class ObjectPool<T> {
    @JvmField
    val queue = ConcurrentLinkedQueue<T>()

    val space get() = queue

    val loaders get() = queue

    companion object {
        init {
            support.strings.StringDecoder.decode(byteArrayOf(), 146)
        }
    }
}
