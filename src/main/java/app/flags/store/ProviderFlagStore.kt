/*
 * Stores each flag as a boolean in the default MMKV instance, keyed by the flag's name. A flag
 * never set reads as off.
 */
package app.flags.store

import com.tencent.mmkv.MMKV

/** Feature flags kept in MMKV. */
class ProviderFlagStore : FlagStore {

    private val kv = MMKV.defaultMMKV()

    override fun isOn(flag: String): Boolean = kv.decodeBool(flag, false)

    override fun set(flag: String, on: Boolean) {
        kv.encode(flag, on)
    }
}
