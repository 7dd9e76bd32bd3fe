/*
 * Decides whether more than limitSeconds seconds have passed since a millisecond timestamp, and
 * logs the limit and the measured gap when they have not.
 */
package app.trigger.home

import app.util.text.codec.bytes.ByteStringDecoder
import io.reactivex.rxjava3.functions.Function
import app.util.text.TextDecoder
import kotlin.math.abs

class ElapsedPredicate(private val limitSeconds: Long) : Function<Long, Boolean> {
    override fun apply(lastTime: Long): Boolean {
        // The absolute difference counts a future timestamp as elapsed too, and integer division
        // truncates, so 2,999 ms gives 2 seconds.
        val elapsedSeconds = abs(System.currentTimeMillis() - lastTime) / 1000
        // Strictly greater: with a limit of 60, exactly 60 elapsed seconds still returns false.
        val isOverLimit = elapsedSeconds > limitSeconds
        if (!isOverLimit) {
            HomeEnv.logger().log(buildString {
                val bytes = byteArrayOf()
                // Decodes the message in place, last byte first.
                for (index in bytes.size - 1 downTo 1) {
                    bytes[index] = (bytes[index].toInt() xor bytes[index - 1].toInt()).toByte()
                }
                if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 91).toByte()
                append(String(bytes, Charsets.UTF_8))
                append(ByteStringDecoder.decode(ByteArray(0), 12))
                append(limitSeconds)
                append(TextDecoder.decode(ByteArray(0), 253))
                append(elapsedSeconds)
                append(']')
            })
        }
        return isOverLimit
    }
}
