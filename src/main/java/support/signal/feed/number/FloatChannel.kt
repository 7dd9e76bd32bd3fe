/*
 * Holds one process-wide list of floats, reached through get(); the copy-on-write list lets
 * threads read while others add.
 */
package support.signal.feed.number

import java.util.concurrent.CopyOnWriteArrayList

/** A process-wide channel of float values. */
class FloatChannel private constructor() {

    val values: MutableList<Float> = CopyOnWriteArrayList()

    companion object {
        private val shared = FloatChannel()

        @JvmStatic
        fun get(): FloatChannel = shared
    }
}
