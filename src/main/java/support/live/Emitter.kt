package support.live

import android.os.Looper
import androidx.lifecycle.MutableLiveData

/**
 * A live value holder: [post] sets the value at once on the main thread, else posts it there.
 */
open class Emitter<T> : MutableLiveData<T> {

    constructor() : super()

    constructor(value: T) : super(value)

    /** Publishes [value] to the observers. */
    fun post(value: T) {
        if (Looper.myLooper() == Looper.getMainLooper()) {
            setValue(value)
        } else {
            postValue(value)
        }
    }

    /** The last value published, or null. */
    fun latest(): T? = getValue()

    /** Same as [post]. */
    fun publish(value: T) = post(value)

    /** Same as [post]. */
    fun emit(value: T) = post(value)

    /** Observes for as long as the app runs. */
    fun register(observer: androidx.lifecycle.Observer<in T>) = observeForever(observer)

    /** The current value, or null. */
    fun get(): T? = getValue()
}
