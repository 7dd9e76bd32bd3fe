package lib.util.common.task.once

import androidx.core.util.Consumer
import app.screen.power.OnceTask

/** Hands the values it is given to its consumer while it is attached. */
class ConsumerTask(private val consumer: Consumer<String>) : OnceTask() {
    @Volatile
    var attached = false
        private set

    override fun attach() {
        attached = true
        detached.set(false)
    }

    override fun detach() {
        attached = false
    }

    fun accept(value: String) {
        if (attached) consumer.accept(value)
    }
}
