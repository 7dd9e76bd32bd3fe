/*
 * Hands out request IDs from one shared atomic counter, storing each ID in the given Intent as a
 * string extra before returning it.
 */
package app.request

import android.content.Intent
import java.util.HashSet
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicInteger
import support.strings.StringDecoder

/**
 * On-Request ID generating
 */
object RequestIdGenerator {

    /**
     * Seeded on first use with the time modulo 0xFFFF, so the first ID lies between 1 and 65535.
     */
    val counterHolder = lazy {
        AtomicInteger((System.currentTimeMillis() % 0xFFFF).toInt())
    }

    val maxPending = 10

    val usedIds = HashSet<String>(32)

    val pendingIds = LinkedList<String>()

    init {
        StringDecoder.decode(byteArrayOf(), 177)
        StringDecoder.decode(byteArrayOf(), 158)
    }

    fun assignRequestId(intent: Intent): String {
        val next = counterHolder.value.incrementAndGet().toString()
        intent.putExtra(StringDecoder.decode(byteArrayOf(), 151), next)
        return next
    }

}
