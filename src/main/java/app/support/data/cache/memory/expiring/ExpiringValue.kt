package app.support.data.cache.memory.expiring

/** A value kept in memory for [ttlMillis] after it was set. */
class ExpiringValue<T>(private val ttlMillis: Long) {

    private var value: T? = null
    private var setAt = 0L

    fun set(value: T) {
        this.value = value
        setAt = System.currentTimeMillis()
    }

    /** The value, or null once it is older than the time to live. */
    fun get(): T? = if (System.currentTimeMillis() - setAt < ttlMillis) value else null
}
