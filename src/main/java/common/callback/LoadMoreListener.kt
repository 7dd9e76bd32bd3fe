package common.callback

/** A listener for results keyed by [K] with values [V]. */
interface LoadMoreListener<K, V> {
    fun notifyState(key: K, value: V)
}
