package app.base.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/** Runs a task of a page once the page is resumed (at once if it is), and drops it when the page goes. */
class TaskRunner(private val owner: LifecycleOwner) {
    fun execute(task: () -> Unit) {
        owner.lifecycleScope.launchWhenResumed { task() }
    }
}
