/*
 * Wraps the default MMKV instance in one store, created lazily on first getInstance call.
 */
package app.storage

import com.tencent.mmkv.MMKV

class MmkvStore {
    val kv: MMKV = MMKV.defaultMMKV()
    val mmkv: MMKV get() = kv
    companion object Factory {
        private val instance = lazy { MmkvStore() }
        fun getInstance(): MmkvStore = instance.value
    }
}
