package app.core.base.common.shared.event

/** A state posted to the page: a value, a running step with its data, or a result with a message. */
sealed class Event<out T>(@JvmField val data: T?) {

    /** A finished state holding its value. */
    class ValueEvent<out T>(value: T) : Event<T>(value)

    /** A state still changing, holding its current data. */
    class ErrorEvent<out T>(value: T?) : Event<T>(value)

    /** A result that carries a message beside its data. */
    class ResultEvent<out T>(@JvmField val message: String, value: T?) : Event<T>(value)
}
