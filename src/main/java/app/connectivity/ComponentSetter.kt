package app.connectivity

import app.media.model.DialogCallback as Consumer
import kotlinx.coroutines.Job as TaskHandle

/**
 * Stores each received handle on [TaScheduler].
 */
object ComponentSetter : Consumer<Any> {

    override fun accept(any: Any) {
        TaScheduler.pendingTask = any as TaskHandle
    }
}
