/*
 * Single shared LogHandler that forwards each call to the handler it currently holds.
 */
package app.image.log

import app.core.common.state.ValueHolder

class LogHandlerDelegate : ValueHolder<LogHandler?>(), LogHandler {
    companion object {
        private val lazyInstance = lazy { LogHandlerDelegate() }
        fun getInstance() = lazyInstance.value
    }

    /**
     * Set false to drop every call; a null held handler also drops them.
     */
    var enabled = true

    override fun log(i: Int, str: String, str2: String, th: Throwable?) {
        if (!enabled) {
            return
        }
        value?.log(i, str, str2, th)
    }

}
