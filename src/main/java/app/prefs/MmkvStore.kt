/*
 * Reads one integer from the default MMKV store, under a key that is rebuilt from bytes at call
 * time; a lazy singleton holds the store.
 */
package app.prefs

import com.tencent.mmkv.MMKV

class MmkvStore {
    private val mmkv: MMKV = MMKV.defaultMMKV()

    companion object {
        // Created on first access and shared by every caller.
        val instance: MmkvStore by lazy { MmkvStore() }
    }

    fun readInt(): Int {
        val keyBytes = byteArrayOf()
        // 键名按字节还原: 每个字节与前一字节异或, 首字节与固定值异或.
        if (keyBytes.isNotEmpty()) for (index in 8 downTo 1) {
            // Going from the highest index down means each byte is XORed with a predecessor that
            // has not been restored yet; the loop needs at least nine bytes.
            keyBytes[index] = (keyBytes[index].toInt() xor keyBytes[index - 1].toInt()).toByte()
        }
        if (keyBytes.isNotEmpty()) keyBytes[0] = (keyBytes[0].toInt() xor 241).toByte()
        // Returns 0 when no value is stored under the key.
        return mmkv.decodeInt(String(keyBytes, Charsets.UTF_8), 0)
    }
}
