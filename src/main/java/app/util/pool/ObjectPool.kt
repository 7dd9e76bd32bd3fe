package app.util.pool

import java.util.concurrent.ConcurrentLinkedQueue

/**
 * A thread-safe object pool.
 */
class ObjectPool<T> {
    @JvmField
    val queue = ConcurrentLinkedQueue<T>()

    companion object {
        init {
            support.strings.StringDecoder.decode(byteArrayOf(), 146)
        }
    }
}
