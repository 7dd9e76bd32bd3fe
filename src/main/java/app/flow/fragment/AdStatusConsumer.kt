package app.flow.fragment

import app.media.model.DialogCallback
import app.util.StatReporter
import com.vellafen.api.biz.ad.entity.ad.AdStatus
import com.tz.gg.appproxy.config.bean.FlowPath

class AdStatusConsumer(private val path: FlowPath) : DialogCallback {

    override fun accept(p1: Any?) {
        when ((p1 as AdStatus?)?.ordinal) {
            3 -> {
                val bs = byteArrayOf()
                for (i in 18 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                bs[0] = (3 xor bs[0].toInt()).toByte()
                StatReporter.logParam(String(bs, oo0oo0OO.o00O.oo0oOo0.oo0oOo0), path.param)
            }
            4 -> {
                val bs = byteArrayOf()
                for (i in 19 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                bs[0] = (98 xor bs[0].toInt()).toByte()
                StatReporter.logParam(String(bs, oo0oo0OO.o00O.oo0oOo0.oo0oOo0), path.param)
            }
            6 -> {
                val bs = byteArrayOf()
                for (i in 19 downTo 1) {
                    bs[i] = (bs[i].toInt() xor bs[i - 1].toInt()).toByte()
                }
                bs[0] = (154 xor bs[0].toInt()).toByte()
                StatReporter.logParam(String(bs, oo0oo0OO.o00O.oo0oOo0.oo0oOo0), path.param)
            }
            else -> { }
        }
    }
}
