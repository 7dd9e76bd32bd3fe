package app.common.ui.state

/** A state a page shows: a value, an error with a message, or loading. */
sealed class Event<T> {

    class ValueEvent<T>(@JvmField val value: T) : Event<T>()

    class ErrorEvent<T>(@JvmField val message: String, @JvmField val value: T?) : Event<T>()

    class LoadingEvent<T> : Event<T>()

    fun isSuccess() = this is ValueEvent
}
