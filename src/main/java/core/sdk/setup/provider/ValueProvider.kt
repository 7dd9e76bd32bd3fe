package core.sdk.setup.provider

import java.util.concurrent.Callable

/** Gives the SDK config its values: the time the app process started. */
class ValueProvider : Callable<Long> {

    private val started = System.currentTimeMillis()

    override fun call(): Long = started
}
