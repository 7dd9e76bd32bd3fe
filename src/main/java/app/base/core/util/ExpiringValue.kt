package app.base.core.util

/** A value that is good for [ttlMillis] after [timestamp]; [get] gives null once it expired. */
class ExpiringValue<T>(private val ttlMillis: Long) {

    var value: T? = null

    var timestamp = 0L

    fun get(): T? = if (System.currentTimeMillis() - timestamp < ttlMillis) value else null
}
