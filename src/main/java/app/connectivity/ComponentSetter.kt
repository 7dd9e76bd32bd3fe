package app.connectivity

import support.common.util.function.Consumer
import support.common.util.handle.TaskHandle

/**
 * Stores each received handle on [TaScheduler].
 */
object ComponentSetter : Consumer<Any> {

    override fun accept(any: Any) {
        TaScheduler.pendingTask = any as TaskHandle
    }
}
