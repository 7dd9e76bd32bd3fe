/*
 * Bridges ad status callbacks to a suspended coroutine waiting for a Boolean. Each incoming status
 * is cast to AdStatus and branched on its ordinal: ordinals 3 and 4 only log a message through
 * EventDispatcher, while 6 and 7 resume the coroutine with true. Any other ordinal, or a null
 * status, is ignored.
 */
package app.steprunner

import com.vellafen.api.biz.ad.entity.ad.AdStatus
import app.bootstrap.EventDispatcher
import app.media.model.DialogCallback
import kotlin.coroutines.Continuation
import kotlin.coroutines.resume

class AdStatusCallback<T>(private val continuation: Continuation<Boolean>) : DialogCallback<Any?> {
    override fun accept(status: Any?) {
        // A null status becomes a null ordinal and falls to the empty else branch. A non-null
        // value that is not an AdStatus throws ClassCastException here.
        val currentStatus = status as AdStatus?
        // 按 AdStatus 的序号分支
        when (currentStatus?.ordinal) {
            3 -> {
                val bytes = byteArrayOf()
                for (i in (if (bytes.isEmpty()) IntRange.EMPTY else 15 downTo 1)) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 244).toByte()
                EventDispatcher.log(String(bytes, Charsets.UTF_8))
            }
            4 -> {
                val bytes = byteArrayOf()
                for (i in (if (bytes.isEmpty()) IntRange.EMPTY else 16 downTo 1)) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 209).toByte()
                EventDispatcher.log(String(bytes, Charsets.UTF_8))
            }
            // This is the only branch that resumes the coroutine. A continuation can be resumed
            // only once, so only the first 6 or 7 status per continuation may arrive here.
            6, 7 -> {
                continuation.resume(true)
            }
            else -> {}
        }

    }
}
