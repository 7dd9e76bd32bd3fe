package app.base.core

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner

/** Runs a host's tasks on the main thread, dropping those that come after the host is destroyed. */
class TaskRunner(private val host: LifecycleOwner) {

    private val handler = Handler(Looper.getMainLooper())

    fun execute(task: () -> Unit) {
        handler.post {
            if (host.lifecycle.currentState != Lifecycle.State.DESTROYED) task()
        }
    }
}
