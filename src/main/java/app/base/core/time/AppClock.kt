package app.base.core.time

/** The clock the time limits are measured by: the system's wall clock. */
object AppClock {
    fun get(): AppClock = this

    fun currentTimeMillis(): Long = System.currentTimeMillis()
}
