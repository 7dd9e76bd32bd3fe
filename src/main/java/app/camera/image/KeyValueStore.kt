/*
 * Wraps the default MMKV instance in a lazily created singleton, reachable through instance or
 * getInstance.
 */
package app.camera.image

import com.tencent.mmkv.MMKV

class KeyValueStore {
    val mmkv: MMKV = MMKV.defaultMMKV()

    companion object {
        @get:JvmName("instanceOf")
        val instance: KeyValueStore by lazy {
            KeyValueStore()
        }

        fun getInstance(): KeyValueStore = instance
    }
}
