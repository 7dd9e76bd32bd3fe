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
            oOOOOo0.o000000.ooO0Oooo.oo0oOo0.oo0oOo0.oo0oOo0.oo0oOo0(byteArrayOf(), 146)
        }
    }
}
