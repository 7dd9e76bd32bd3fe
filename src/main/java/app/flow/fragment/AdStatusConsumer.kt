/*
 * Logs flow stats for chosen ad status changes. The incoming value is cast to AdStatus, and only
 * ordinals 3, 4 and 6 produce a log call, each with the flow path's param. Null and every other
 * ordinal do nothing.
 */
package app.flow.fragment

import app.media.model.DialogCallback
import app.util.StatReporter
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath

class AdStatusConsumer(private val path: FlowPath) : DialogCallback<Any?> {

    override fun accept(p1: Any?) {
        // A null value gives a null ordinal and falls to the empty else branch. A non-AdStatus
        // value fails the cast with ClassCastException.
        when ((p1 as AdStatus?)?.ordinal) {
            3 -> {
                val bs = byteArrayOf()
                // Going from the end downward, each byte is XORed with the one before it, then
                // byte 0 with a constant. With an empty array the range is empty and both steps
                // are skipped.
                for (i in (if (bs.isEmpty()) IntRange.EMPTY else 18 downTo 1)) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                if (bs.isNotEmpty()) bs[0] = (3 xor bs[0].toInt()).toByte()
                StatReporter.logParam(String(bs, Charsets.UTF_8), path.param)
            }
            4 -> {
                val bs = byteArrayOf()
                for (i in (if (bs.isEmpty()) IntRange.EMPTY else 19 downTo 1)) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                if (bs.isNotEmpty()) bs[0] = (98 xor bs[0].toInt()).toByte()
                StatReporter.logParam(String(bs, Charsets.UTF_8), path.param)
            }
            6 -> {
                val bs = byteArrayOf()
                for (i in (if (bs.isEmpty()) IntRange.EMPTY else 19 downTo 1)) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                if (bs.isNotEmpty()) bs[0] = (154 xor bs[0].toInt()).toByte()
                StatReporter.logParam(String(bs, Charsets.UTF_8), path.param)
            }
            else -> { }
        }
    }
}
