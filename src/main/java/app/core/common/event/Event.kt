package app.core.common.event

/** A value handed through live data once: [payload] is the value, null when the step failed. */
open class Event<out T>(val payload: T?) {
    var hasBeenHandled = false
        private set

    val data: T? get() = payload

    fun isSuccess(): Boolean = payload != null

    fun getContentIfNotHandled(): T? = if (hasBeenHandled) null else payload.also { hasBeenHandled = true }
}
