package app.connectivity

import app.media.model.DialogCallback as Consumer
import kotlinx.coroutines.Job

/**
 * Stores each received handle on [TaScheduler].
 */
object ComponentSetter : Consumer<Any> {

    override fun accept(any: Any) {
        TaScheduler.pendingTask = any as Job
    }
}
