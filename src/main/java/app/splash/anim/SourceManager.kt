/*
 * Keeps the current event source and mode as shared, process-wide mutable state and reports
 * tracking events from them. updateSource and setModel write that state, trackModel reads both
 * enums by ordinal to choose which events go to EventDispatcher, and observeSource logs the
 * current source and hands it to a callback. The ordering rule is that trackModel and
 * observeSource see only the values written before they are called.
 */
package app.splash.anim

import app.bootstrap.EventDispatcher
import app.util.text.codec.bytes.ByteStringDecoder
import app.base.log.LogFactory
import com.mc.cpyr.lib_common.utils.Model
import com.mc.cpyr.lib_common.utils.Source
import support.strings.StringDecoder

/**
 * 事件追踪管理器
 */
object SourceManager {
    /**
     * Public static field on the JVM, so Java callers can write it directly, skipping
     * updateSource's remapping.
     */
    @JvmField
    var source: Source = Source.SUSPENSE

    @JvmField
    var model: Model = Model.LOTTERY

    /**
     * 更新事件来源
     * @param newSource 新来源
     */
    fun updateSource(newSource: Source) {
        // 特殊场景处理：当新来源是TASK且当前是MAKE_MONEY_TASK时
        if (Source.TASK == newSource && Source.MAKE_MONEY_TASK == this.source) {
            // A TASK update while MAKE_MONEY_TASK is current becomes MAKE_MONEY; e.g.
            // MAKE_MONEY_TASK then TASK leaves MAKE_MONEY.
            this.source = Source.MAKE_MONEY // 覆盖为MAKE_MONEY
            return
        }
        this.source = newSource
    }

    /**
     * 事件埋点，按模式与来源的枚举序号上报
     */
    fun trackModel() {
        // Branches use enum ordinals, so reordering Model or Source constants silently changes
        // which events fire; ordinals not listed log nothing.
        when (model.ordinal) {
            1 -> {
                // A mode-level event is logged first, then at most one source-specific event.
                EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 120))
                when (source.ordinal) {
                    1 -> EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 211))
                    6 -> EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 17))
                    7 -> EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 119))
                    8 -> EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 42))
                    9 -> {
                        // 内联的字节串解码：逐字节与前一字节异或后还原
                        val bytes = byteArrayOf()
                        // Walks from the end so each byte is XORed with its still-encoded
                        // predecessor; for [a,b,c] this yields c^b, b^a, then a^key at index 0.
                        for (i in bytes.size - 1 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 219).toByte()
                        EventDispatcher.log(String(bytes, Charsets.UTF_8))
                    }
                    else -> Unit
                }
            }
            2 -> {
                EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 140))
                when (source.ordinal) {
                    1 -> EventDispatcher.log(ByteStringDecoder.decode(byteArrayOf(), 82))
                    6 -> EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 97))
                    8 -> EventDispatcher.log(StringDecoder.decode(byteArrayOf(), 219))
                    9 -> {
                        // 内联的字节串解码：逐字节与前一字节异或后还原
                        val bytes = byteArrayOf()
                        for (i in bytes.size - 1 downTo 1) {
                            bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                        }
                        if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 109).toByte()
                        EventDispatcher.log(String(bytes, Charsets.UTF_8))
                    }
                    else -> Unit
                }
            }
            // Mode 3 logs no mode-level event and reports only for source ordinal 9.
            3 -> if (source.ordinal == 9) {
                // 内联的字节串解码：逐字节与前一字节异或后还原
                val bytes = byteArrayOf()
                for (i in bytes.size - 1 downTo 1) {
                    bytes[i] = (bytes[i].toInt() xor bytes[i - 1].toInt()).toByte()
                }
                if (bytes.isNotEmpty()) bytes[0] = (bytes[0].toInt() xor 16).toByte()
                EventDispatcher.log(String(bytes, Charsets.UTF_8))
            }
        }
    }

    /**
     * 记录当前来源并回调给调用方
     */
    fun observeSource(callback: (Source) -> Unit) {
        // A new logger tagged with the class's simple name is made on each call.
        val logger: LogFactory.Logger =
            LogFactory.create(
                SourceManager::class.java.simpleName
            )
        logger.log(ByteStringDecoder.decode(byteArrayOf(), 217) + source.getDesp())
        // The callback runs once, synchronously, with the source current at call time; later
        // updates are not delivered.
        callback(source)
    }

    /**
     * Same behaviour as observeSource; nothing is stored for later changes.
     */
    fun register(callback: (Source) -> Unit) = observeSource(callback)

    fun setModel(model: Model) {
        this.model = model
    }
}
