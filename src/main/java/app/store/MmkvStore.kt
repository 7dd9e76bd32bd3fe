/*
 * Singleton wrapper over the default MMKV instance that stores and reads long values under keys
 * produced by decoder calls. Callers obtain the single instance through getInstance, and each
 * method writes to or reads from kv immediately.
 */
package app.store

import com.tencent.mmkv.MMKV
import support.strings.StringDecoder
import app.util.text.codec.bytes.ByteStringDecoder

class MmkvStore private constructor() {
    /**
     * Taken once when the singleton is built, so MMKV must already be initialized before the first
     * getInstance call.
     */
    val kv: MMKV = MMKV.defaultMMKV()

    /**
     * 功能1：持久化保存long数值
     */
    fun saveValue(longValue: Long) {
        kv.encode(ByteStringDecoder.decode(byteArrayOf(), 163), longValue)
    }

    /**
     * 功能2：读取保存的时间戳，不存在时返回0
     */
    fun getTimestamp(): Long {
        return kv.decodeLong(ByteStringDecoder.decode(byteArrayOf(), 149), 0L)
    }

    /**
     * 功能3：持久化保存次数
     */
    fun saveCount(countValue: Long) {
        kv.encode(ByteStringDecoder.decode(byteArrayOf(), 178), countValue)
    }

    /**
     * 功能4：持久化保存时间长度
     */
    fun saveDuration(durationValue: Long) {
        kv.encode(StringDecoder.decode(byteArrayOf(), 229), durationValue)
    }

    companion object {
        // 使用懒加载实现单例模式
        private val instanceLazy = lazy {
            // The private constructor makes this lazy the only way to create an instance.
            MmkvStore()
        }

        /**
         * 获取单例实例
         */
        fun getInstance(): MmkvStore {
            return instanceLazy.value
        }
    }
}
