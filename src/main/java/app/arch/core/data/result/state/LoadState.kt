package app.arch.core.data.result.state

/** The state of a load: running (its progress in [data]), finished with success, or failed. */
class LoadState<T>(@JvmField val data: T?, private val status: Int) {

    fun isComplete(): Boolean = status != RUNNING

    fun isSuccess(): Boolean = status == SUCCESS

    companion object {
        const val RUNNING = 0
        const val SUCCESS = 1
        const val FAILED = 2
    }
}
