/*
 * Posts runnables to the main looper through one lazily created, process-wide instance; post may
 * be called from any thread.
 */
package runtime.task.thread.executor.main

import android.os.Handler
import android.os.Looper

/**
 * Runs tasks on the main thread.
 */
class MainThreadPoster private constructor() {

    private val handler = Handler(Looper.getMainLooper())

    fun post(task: Runnable) {
        handler.post(task)
    }

    companion object {
        private val poster by lazy { MainThreadPoster() }

        @JvmStatic
        fun getInstance(): MainThreadPoster = poster
    }
}
