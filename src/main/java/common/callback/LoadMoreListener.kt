package common.callback

/** A listener for results keyed by [K] with values [V]; its callers call no member of it. */
interface LoadMoreListener<K, V>
