/*
 * Holds one lazily created wrapper around MMKV's default instance, shared app-wide through
 * instance.
 */
package app.settings2

import com.tencent.mmkv.MMKV

/**
 * MMKV 存储单例
 */
class MmkvStore private constructor() {
    val mmkv: MMKV = MMKV.defaultMMKV()

    companion object {
        private val store by lazy { MmkvStore() }
        val instance: MmkvStore get() = store
    }
}
