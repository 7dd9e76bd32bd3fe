/*
 * Holds one lazily created MMKV-backed store that writes a long value under a single decoded key.
 */
package app.cache.store

import support.strings.StringDecoder
import com.tencent.mmkv.MMKV

internal class KvStore private constructor() {

    private val kv: MMKV = MMKV.defaultMMKV()

    fun putLong(value: Long) {
        kv.encode(StringDecoder.decode(byteArrayOf(), 91), value)
    }
    companion object {
        /**
         * Kotlin's default synchronized lazy builds only one KvStore even across threads.
         */
        private val instanceLazy = lazy { KvStore() }

        val instance get() = instanceLazy.value
    }
}
