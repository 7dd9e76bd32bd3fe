// Stand-in for the vimedia track SDK's task pool (sdk.track.base.util.task.pool.TaskRunner): one background thread.
package sdk.track.base.util.task.pool

import java.util.concurrent.Executors

class TaskRunner private constructor() {
    private val executor = Executors.newSingleThreadExecutor()

    fun execute(task: Runnable) {
        executor.execute(task)
    }

    companion object {
        @JvmField
        val instance = TaskRunner()
    }
}
