/*
 * Wraps the default MMKV store in a lazily built singleton that reads and writes booleans, a
 * nullable string and a timestamp-style long.
 */
package app.lifecycle3

import support.strings.StringDecoder
import com.tencent.mmkv.MMKV

// Persists values in the default MMKV instance.
class KeyValueStore {
    private val store: MMKV

    companion object {
        val instance: KeyValueStore by lazy { KeyValueStore() }

        fun getString(key: String): String? = instance.store.decodeString(key)

    }

    constructor() {
        // The !! throws if defaultMMKV returns null, which breaks the first access to instance.
        store = MMKV.defaultMMKV()!!
    }

    fun putBoolean(key: String, value: Boolean) = store.encode(key, value)

    fun getBoolean(key: String, defaultValue: Boolean) = store.decodeBool(key, defaultValue)

    /**
     * Gives 0 when the key holds no value.
     */
    fun readLong() = store.decodeLong(StringDecoder.decode(byteArrayOf(), 15), 0L)

    fun writeLong(handleTs: Long) {
        store.encode(StringDecoder.decode(byteArrayOf(), 75), handleTs)
    }
}
