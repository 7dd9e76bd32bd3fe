package app.base.core

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope

/** Runs work for a screen once the screen is started (not while it is stopped). */
class TaskRunner(private val owner: LifecycleOwner) {

    fun execute(block: () -> Unit) {
        owner.lifecycleScope.launchWhenStarted { block() }
    }
}
