package ad.display.base

/** Delivers a status on the main thread. */
class NotifyRunnable(val callback: StatusCallback) : Runnable {
    override fun run() = callback.accept(true)
}
