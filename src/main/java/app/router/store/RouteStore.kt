/*
 * Holds one lazily created store backed by MMKV's default instance and reads an integer count from
 * it, returning 0 when the key is absent.
 */
package app.router.store

import app.util.text.codec.bytes.ByteStringDecoder
import com.tencent.mmkv.MMKV

/**
 * 基于 MMKV 的计数存储
 */
class RouteStore private constructor() {

    companion object {
        @JvmField
        val holder: Lazy<RouteStore> = lazy { RouteStore() }

        fun instance(): RouteStore = holder.value
    }

    /**
     * 存储实例
     */
    @JvmField
    val store: MMKV = MMKV.defaultMMKV()

    /**
     * 读取计数，默认为 0
     * @return 当前计数
     */
    fun getCount(): Int = store.decodeInt(ByteStringDecoder.decode(byteArrayOf(), 52), 0)
}
