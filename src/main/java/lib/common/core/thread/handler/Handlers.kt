package lib.common.core.thread.handler

import android.os.Handler
import android.os.Looper

/** Posts work to the main thread. */
object Handlers {
    private val main by lazy { Handler(Looper.getMainLooper()) }

    fun post(task: Runnable) {
        main.post(task)
    }
}
