package app.screen.power

import java.util.concurrent.atomic.AtomicBoolean

/** A task attached to a receiver while it runs, detached once. */
abstract class OnceTask {
    val detached = AtomicBoolean()

    abstract fun attach()

    abstract fun detach()
}
