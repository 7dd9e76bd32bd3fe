package com.infra.sdk.core.net.request

import io.reactivex.rxjava3.core.Single
import io.reactivex.rxjava3.schedulers.Schedulers
import java.util.concurrent.TimeUnit

/**
 * Schedules tagged requests one after another on a single worker: a request runs after its delay
 * and once the ones before it have run; its answer is how long (ms) it waited to run.
 */
class RequestBuilder private constructor() {

    /** Time (System.nanoTime) at which the last queued request is due to run. */
    private var lastRunAt = System.nanoTime()

    /** A request of [tag] for the item [id]. */
    class Request(val tag: String, val id: String)

    fun schedule(request: Request, delayMs: Long): Single<Long> {
        val queuedAt = System.nanoTime()
        val runAt = synchronized(this) {
            maxOf(queuedAt + TimeUnit.MILLISECONDS.toNanos(delayMs), lastRunAt).also { lastRunAt = it }
        }
        return Single.timer(runAt - queuedAt, TimeUnit.NANOSECONDS, Schedulers.single())
            .map { TimeUnit.NANOSECONDS.toMillis(System.nanoTime() - queuedAt) }
    }

    companion object {
        private val scheduler by lazy { RequestBuilder() }

        fun build(): RequestBuilder = scheduler

        fun request(tag: String, id: String): Request = Request(tag, id)
    }
}
