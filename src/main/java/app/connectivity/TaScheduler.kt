package app.connectivity

import kotlinx.coroutines.Job

/** Holds the job of the pending scheduled task, so it can be cancelled or replaced. */
object TaScheduler {

    var pendingTask: Job? = null
}
