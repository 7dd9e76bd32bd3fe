package app.ads.config

import java.util.concurrent.Callable

class LongCallable<V>(value: Long) : Callable<Long> {
    @JvmField
    val value: Long // the value that is returned when calling the call() method

    override fun call(): Long {
        return value
    }

    /**
     * Creates a new LongCallable
     *
     * @param value the return value
     */
    init {
        this.value = value
    }
}
